/*
 * Wraps one request: recordPlay sends a user meta request of type 1 with the given user id, the
 * callback is told onSuccess or onFailure, and destroy drops the callback so late answers reach
 * nobody.
 */
package com.brabezo.www.app.video.brief;

import app.api.ApiClient;
import app.bridge.ResultCallback;
import app.navigation.ApiUrls;

import com.cc.jzlibrary.BaseResult;
import com.cc.jzlibrary.mvp.BasePresenter;

/**
 * Sends the user follow toggle (user meta type 1) for a video's author and reports only the
 * outcome to the callback.
 */
public class BriefVideoPlayPresenter extends BasePresenter {

    public ResultCallback callback;

    public BriefVideoPlayPresenter(ResultCallback callback) {
        this.callback = callback;
        init();
    }

    public void recordPlay(int userId) {
        UserMetaRequest request = new UserMetaRequest();
        request.setInfoId(userId);
        request.setType(1);
        request(ApiUrls.userMetaUrl, request, BaseResult.class, new ApiClient.ResultListener<BaseResult>() {
            @Override
            public void onSuccess(String url, BaseResult result) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public boolean onFailure(String url, BaseResult result) {
                if (callback != null) {
                    callback.onFailure();
                }
                // Returns false, as the other presenters here do where failures are reported,
                // while loadCartCount returns true to stay silent.
                return false;
            }
        });
    }

    @Override
    public void destroy() {
        super.destroy();
        // The callbacks check for null, so an answer that arrives after destroy is ignored.
        callback = null;
    }
}
