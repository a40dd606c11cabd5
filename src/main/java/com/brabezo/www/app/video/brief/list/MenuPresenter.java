/*
 * Presenter that sends a like toggle to the server by posting a UserMetaRequest to the user meta
 * URL. Neither the success reply nor the failure reply changes anything on the client.
 */
package com.brabezo.www.app.video.brief.list;

import app.bridge.callback.PauseMarker;
import app.navigation.ApiUrls;
import app.api.ApiClient;

import com.cc.jzlibrary.BaseResult;
import com.cc.jzlibrary.mvp.BasePresenter;
import com.brabezo.www.app.video.brief.UserMetaRequest;

public class MenuPresenter extends BasePresenter {
    /**
     * The view argument is not stored; the constructor only runs init().
     */
    public MenuPresenter(PauseMarker view) {
        init();
    }

    public void detachView(PauseMarker view) {
    }

    /**
     * infoId is the video id that MenuRecyclerView passes when its like row is clicked.
     */
    public void submitMeta(int infoId) {
        UserMetaRequest userMetaRequest = new UserMetaRequest();
        userMetaRequest.setInfoId(infoId);
        // Meta type 5 is sent when the like state is toggled
        userMetaRequest.setType(5);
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
