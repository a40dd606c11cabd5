/*
 * Sends the shop follow toggle for one partner id to the user meta URL with type 2, the same type
 * the shop list request uses. init runs in the constructor, before any request can be made. A
 * reply triggers no callback to the list: success does nothing, and onFailure returns true, where
 * the user presenter returns false.
 */
package com.brabezo.www.app.concern.follow.shop;

import app.concern.follow.marker.FollowMarker;
import app.navigation.ApiUrls;
import app.api.ApiClient;

import com.cc.jzlibrary.BaseResult;
import com.cc.jzlibrary.mvp.BasePresenter;
import com.brabezo.www.app.video.brief.UserMetaRequest;

public class ShopListPresenter extends BasePresenter {

    public ShopListPresenter(FollowMarker view) {
        init();
    }

    public void requestFollow(int partnerId) {
        UserMetaRequest req = new UserMetaRequest();
        req.setInfoId(partnerId);
        req.setType(2);
        request(ApiUrls.userMetaUrl, req, BaseResult.class, new ApiClient.ResultListener<BaseResult>() {
            @Override
            public void onSuccess(String loadingTag, BaseResult result) {

            }

            @Override
            public boolean onFailure(String erroTag, BaseResult result) {
                return true;
            }
        });
    }
}
