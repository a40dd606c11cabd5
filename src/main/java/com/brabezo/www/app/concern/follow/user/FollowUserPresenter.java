package com.brabezo.www.app.concern.follow.user;

import app.concern.follow.user.UserFollowListener;
import app.navigation.ApiUrls;
import app.api.ApiClient;

import com.cc.jzlibrary.BaseResult;
import com.cc.jzlibrary.mvp.BasePresenter;
import com.brabezo.www.app.video.brief.UserMetaRequest;

/**
 * Sends the user follow toggle with type 1. It reports success to view.onFollow and failure to
 * view.onUnfollow, whatever direction was requested.
 */
public class FollowUserPresenter extends BasePresenter {
    public UserFollowListener view;

    public FollowUserPresenter(UserFollowListener view) {
        this.view = view;
        init();
    }

    public void requestFollow(int infoId) {
        UserMetaRequest req = new UserMetaRequest();
        req.setInfoId(infoId);
        req.setType(1);
        request(ApiUrls.userMetaUrl, req, BaseResult.class, new ApiClient.ResultListener<BaseResult>() {
            @Override
            public void onSuccess(String loadingTag, BaseResult result) {
                // view is null only if the constructor received null. The check keeps a reply from
                // throwing in that case.
                if (view != null) {
                    view.onFollow();
                }
            }

            @Override
            public boolean onFailure(String erroTag, BaseResult result) {
                if (view != null) {
                    view.onUnfollow();
                }
                return false;
            }
        });
    }
}
