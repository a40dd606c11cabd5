/*
 * Sends an edit request carrying the video id and the new title, then reports to the
 * PlaybackCallback it was built with. Success calls onModifySuccess and failure calls
 * onModifyFailed, each only after checking that view is not null.
 */
package com.brabezo.www.app.video.modify;

import app.api.ApiClient;
import app.video.callback.PlaybackCallback;
import app.navigation.ApiUrls;

import com.cc.jzlibrary.BaseResult;
import com.cc.jzlibrary.mvp.BasePresenter;

public class ModifyVideoPresenter extends BasePresenter {
    public PlaybackCallback view;

    public ModifyVideoPresenter(PlaybackCallback view) {
        this.view = view;
        init();
    }

    public void modifyVideo(int vId, String title) {
        ModifyVideoRequest modifyVideoRequest = new ModifyVideoRequest();
        modifyVideoRequest.setvId(vId);
        modifyVideoRequest.setTitle(title);

        // BaseResult is enough here because only the outcome, success or failure, is used, not any
        // returned fields.
        sendRequest(ApiUrls.videoEditUrl, modifyVideoRequest, BaseResult.class, new ApiClient.ResultListener<BaseResult>() {
            @Override
            public void onSuccess(String url, BaseResult result) {
                if (view != null) view.onModifySuccess();
            }

            @Override
            public boolean onFailure(String url, BaseResult result) {
                if (view != null) {
                    view.onModifyFailed();
                }
                return false;
            }
        });
    }
}
