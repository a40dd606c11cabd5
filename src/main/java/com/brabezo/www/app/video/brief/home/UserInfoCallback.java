/*
 * Handles user info responses for VideoListPresenter.refreshPage. It forwards the avatar and four
 * counts to the presenter's view through onSelected.
 */
package com.brabezo.www.app.video.brief.home;

import app.api.ApiClient;

import com.cc.jzlibrary.BaseResult;

public class UserInfoCallback implements ApiClient.ResultListener<UserInfoResult> {

    public final VideoListPresenter presenter;

    public UserInfoCallback(VideoListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String s, UserInfoResult baseResult) {
        UserInfo userInfo = baseResult.getItem();
        // The view is read again at response time. A missing view or item means nothing is shown.
        if (presenter.getView() != null && userInfo != null) {
            presenter.getView().onSelected(userInfo.getAvatar(), userInfo.getFansTotal(), userInfo.getVideoCount(), userInfo.getGiveTotal(), userInfo.getPvTotal());
        }
    }

    @Override
    public boolean onFailure(String s, BaseResult baseResult) {
        return false;
    }
}
