package com.brabezo.www.app.video.brief;

import app.api.ApiClient;
import app.bridge.PlayerStateListener;
import app.navigation.ApiUrls;

import com.cc.jzlibrary.BaseResult;
import com.cc.jzlibrary.mvp.BasePresenter;

/**
 * Menu actions of a video's info panel, reported to the listener: a collect toggle answers
 * onStart (sent) or onPause (failed); a download mark, which has no server record of its own,
 * answers onResume at once.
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
        // Meta type 3 is the video collection, as in the collection list.
        request.setType(3);
        request(ApiUrls.userMetaUrl, request, BaseResult.class, new ApiClient.ResultListener<BaseResult>() {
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

    public void markDownloaded(int index) {
        if (listener != null) {
            listener.onResume();
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        listener = null;
    }
}
