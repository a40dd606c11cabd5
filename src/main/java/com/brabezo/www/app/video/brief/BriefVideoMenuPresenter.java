package com.brabezo.www.app.video.brief;

import app.api.ApiClient;
import app.bridge.PlayerStateListener;
import app.navigation.ApiUrls;

import com.cc.jzlibrary.BaseResult;
import com.cc.jzlibrary.mvp.BasePresenter;

/**
 * Sends a video's menu marks to the user-meta endpoint and reports each answer to the listener:
 * the collect mark (type 3) answers onStart on success and onPause on failure, the give mark
 * (type 5) answers onResume on success and onStop on failure. Answers are dropped while the
 * listener is null.
 */
public class BriefVideoMenuPresenter extends BasePresenter {
    public PlayerStateListener listener;

    public BriefVideoMenuPresenter(PlayerStateListener listener) {
        this.listener = listener;
        init();
    }

    public void markCollected(int vId) {
        UserMetaRequest request = new UserMetaRequest();
        request.setInfoId(vId);
        request.setType(3);
        sendRequest(ApiUrls.userMetaUrl, request, BaseResult.class, new ApiClient.ResultListener<BaseResult>() {
            @Override
            public void onSuccess(String url, BaseResult result) {
                if (listener != null) {
                    listener.onStart();
                }
            }

            @Override
            public boolean onFailure(String url, BaseResult result) {
                if (listener != null) {
                    listener.onPause();
                }
                return false;
            }
        });
    }

    public void markDownloaded(int vId) {
        UserMetaRequest request = new UserMetaRequest();
        request.setInfoId(vId);
        request.setType(5);
        sendRequest(ApiUrls.userMetaUrl, request, BaseResult.class, new ApiClient.ResultListener<BaseResult>() {
            @Override
            public void onSuccess(String url, BaseResult result) {
                if (listener != null) {
                    listener.onResume();
                }
            }

            @Override
            public boolean onFailure(String url, BaseResult result) {
                if (listener != null) {
                    listener.onStop();
                }
                return false;
            }
        });
    }
}
