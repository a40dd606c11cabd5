/*
 * Presenter that sends OperationView's follow toggle as a UserMetaRequest to the user meta URL.
 * The reply is ignored whether the request succeeds or fails.
 */
package com.brabezo.www.app.video.brief.list;

import app.bridge.callback.PlaybackMarker;
import app.navigation.ApiUrls;
import app.api.ApiClient;

import com.cc.jzlibrary.BaseResult;
import com.cc.jzlibrary.mvp.BasePresenter;
import com.brabezo.www.app.video.brief.UserMetaRequest;

public class OperationViewPresenter extends BasePresenter {

    /**
     * The view is not stored; the constructor only runs init().
     */
    public OperationViewPresenter(PlaybackMarker view) {
        init();
    }

    public void detachView(PlaybackMarker view) {
    }

    public void submitMeta(int infoId) {
        UserMetaRequest userMetaRequest = new UserMetaRequest();
        // Here infoId carries the id of the video's user, as passed by OperationView, and not a
        // video id.
        userMetaRequest.setInfoId(infoId);
        // Meta type 1 is sent when the follow state is toggled
        userMetaRequest.setType(1);
        request(ApiUrls.userMetaUrl, userMetaRequest, BaseResult.class, new ApiClient.ResultListener<BaseResult>() {
            @Override
            public void onSuccess(String tag, BaseResult baseResult) {

            }

            @Override
            public boolean onFailure(String tag, BaseResult baseResult) {
                return false;
            }
        });
    }
}
