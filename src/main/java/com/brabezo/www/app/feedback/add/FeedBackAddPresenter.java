/*
 * Sends a feedback submission to the feedback endpoint and reports the outcome to its callback. On
 * success the server result is passed on; on failure null is passed, so the callback tells the two
 * apart by null.
 */
package com.brabezo.www.app.feedback.add;

import app.api.ApiClient;
import app.api.SharedFile;
import app.feedback.callback.FeedbackCallback;
import app.navigation.ApiUrls;

import com.cc.jzlibrary.BaseResult;
import com.cc.jzlibrary.mvp.BasePresenter;

import java.util.List;

public class FeedBackAddPresenter extends BasePresenter {

    public FeedbackCallback view;

    public FeedBackAddPresenter(FeedbackCallback view) {
        this.view = view;
        init();
    }

    public void submit(String content, List<SharedFile> pics) {
        FeedBackAddRequest request = new FeedBackAddRequest();
        request.setContent(content);
        request.setPics(pics);
        // Both listener methods check the view for null before calling it, so a presenter whose
        // view field was cleared drops the outcome.
        sendRequest(
                ApiUrls.feedbackAddUrl,
                request,
                BaseResult.class,
                new ApiClient.ResultListener<BaseResult>() {
                    @Override
                    public void onSuccess(String requestTag, BaseResult result) {
                        if (view != null) {
                            view.onResult(result);
                        }
                    }

                    @Override
                    public boolean onFailure(String requestTag, BaseResult result) {
                        if (view != null) {
                            view.onResult(null);
                        }
                        // A failure result is not handed to the view; it only receives null.
                        return false;
                    }
                }
        );
    }
}
