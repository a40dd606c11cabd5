/*
 * Fetches a user's profile from the user info endpoint and passes it to a UserInfoListener, which
 * HomeActivity supplies as itself.
 */
package com.brabezo.www.app.video.brief.home;

import app.api.ApiClient;
import app.navigation.ApiUrls;
import app.bridge.listener.UserInfoListener;

import com.cc.jzlibrary.BaseResult;
import com.cc.jzlibrary.mvp.BasePresenter;

public class HomePresenter extends BasePresenter {

    public UserInfoListener view;

    public HomePresenter(UserInfoListener view) {
        this.view = view;
        // init() runs once at construction, before any loadUserInfo call.
        init();
    }

    /**
     * 获取用户信息
     */
    public void loadUserInfo(int userId) {
        UserInfoRequest request = new UserInfoRequest();
        request.setUserId(userId);
        sendRequest(ApiUrls.userInfoUrl, request, UserInfoResult.class, new ApiClient.ResultListener<UserInfoResult>() {
            @Override
            public void onSuccess(String s, UserInfoResult baseResult) {
                UserInfo userInfo = baseResult.getItem();
                // Both the view and the item are checked. A response without "item" leaves the
                // title unchanged.
                if (view != null && userInfo != null) {
                    view.onUserInfo(userInfo);
                }
            }

            @Override
            public boolean onFailure(String s, BaseResult baseResult) {
                return false;
            }
        });
    }
}
