package com.brabezo.www.app.concern.follow.user;

import app.concern.follow.user.UserFollowListener;
import app.navigation.ApiUrls;
import app.api.ApiClient;

import com.cc.jzlibrary.BaseResult;
import com.cc.jzlibrary.mvp.BasePresenter;
import com.brabezo.www.app.video.brief.UserMetaRequest;

/**
 * Sends the user follow toggle with type 1. It reports success to the request's listener.onFollow
 * and failure to its onUnfollow, whatever direction was requested.
 */
public class FollowUserPresenter extends BasePresenter {
    public UserFollowListener view;

    public FollowUserPresenter(UserFollowListener view) {
        this.view = view;
        init();
    }

    public void requestFollow(int infoId, final UserFollowListener listener) {
        UserMetaRequest req = new UserMetaRequest();
        req.setInfoId(infoId);
        req.setType(1);
        request(ApiUrls.userMetaUrl, req, BaseResult.class, new ApiClient.ResultListener<BaseResult>() {
            @Override
            public void onSuccess(String loadingTag, BaseResult result) {
                // The check keeps a reply from throwing when no listener was given.
                if (listener != null) {
                    listener.onFollow();
                }
            }

            @Override
            public boolean onFailure(String erroTag, BaseResult result) {
                if (listener != null) {
                    listener.onUnfollow();
                }
                return false;
            }
        });
    }
}
