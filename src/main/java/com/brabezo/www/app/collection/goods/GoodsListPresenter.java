/*
 * Presenter that uncollects a goods item by posting a type-4 user-meta request with its goods id.
 * The success callback is empty and failure returns true. Unlike the video presenter, it reports
 * nothing back to the list, which has already removed the row by the time this runs.
 */
package com.brabezo.www.app.collection.goods;

import app.ui.marker.Marker;
import app.navigation.ApiUrls;
import app.api.ApiClient;

import com.cc.jzlibrary.BaseResult;
import com.cc.jzlibrary.mvp.BasePresenter;
import com.brabezo.www.app.video.brief.UserMetaRequest;

public class GoodsListPresenter extends BasePresenter {
    public GoodsListPresenter(Marker marker) {
        init();
    }

    public void collectGoods(int infoId) {
        UserMetaRequest request = new UserMetaRequest();
        request.setInfoId(infoId);
        request.setType(4);
        sendRequest(ApiUrls.userMetaUrl, request, BaseResult.class, new ApiClient.ResultListener<BaseResult>() {
            @Override
            public void onSuccess(String actionUrl, BaseResult result) {

            }

            @Override
            public boolean onFailure(String actionUrl, BaseResult failureData) {
                return true;
            }
        });
    }
}
