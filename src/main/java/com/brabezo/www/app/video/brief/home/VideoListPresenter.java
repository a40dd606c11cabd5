/*
 * BaseHomePresenter for the personal video list. loadPage posts a type 1 meta request for the user
 * id and takes no action on success. refreshPage fetches the user's profile and routes it through
 * UserInfoCallback, which reports to the SelectionListener passed to super.
 */
package com.brabezo.www.app.video.brief.home;

import app.api.ApiClient;
import app.navigation.ApiUrls;
import app.bridge.listener.model.SelectionListener;

import com.cc.jzlibrary.BaseResult;
import com.brabezo.www.app.video.brief.UserMetaRequest;
import com.brabezo.www.app.video.brief.home.base.BaseHomePresenter;

public class VideoListPresenter extends BaseHomePresenter {

    public VideoListPresenter(VideoListFragment videoListFragment, SelectionListener selectionListener) {
        super(selectionListener);
    }

    @Override
    public void loadPage(int userId) {
        // The user id is sent as the info id of the meta request.
        UserMetaRequest userMetaRequest = new UserMetaRequest();
        userMetaRequest.setInfoId(userId);
        userMetaRequest.setType(1);
        sendRequest(ApiUrls.userMetaUrl, userMetaRequest, BaseResult.class, new ApiClient.ResultListener<BaseResult>() {
            @Override
            public void onSuccess(String s, BaseResult baseResult) {

            }

            @Override
            public boolean onFailure(String s, BaseResult baseResult) {
                // Returns true here, while the user info handlers return false. ApiClient decides
                // what the value means.
                return true;
            }
        });
    }

    @Override
    public void refreshPage(int userId) {
        UserInfoRequest userInfoRequest = new UserInfoRequest();
        userInfoRequest.setUserId(userId);
        // The response reaches onSelected on the view through UserInfoCallback.
        sendRequest(ApiUrls.userInfoUrl, userInfoRequest, UserInfoResult.class, new UserInfoCallback(this));
    }
}
