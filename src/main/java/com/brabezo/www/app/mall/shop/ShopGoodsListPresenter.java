/*
 * Sends the shop screen's two server calls through BasePresenter.sendRequest. loadPartnerView
 * fetches a shop's details and passes result.getItem() to the view's onPartnerSelected.
 * sendUserMeta posts a type 2 user-meta request for a shop id and ignores the outcome, so the
 * caller updates its own UI. The constructor stores the view and calls init before any request is
 * made.
 */
package com.brabezo.www.app.mall.shop;

import app.api.ApiClient;
import app.mall.partner.list.PartnerSelectListener;
import app.navigation.ApiUrls;

import com.cc.jzlibrary.BaseResult;
import com.cc.jzlibrary.mvp.BasePresenter;
import com.brabezo.www.app.mall.goods.details.PartnerViewRequest;
import com.brabezo.www.app.mall.goods.details.PartnerViewResult;
import com.brabezo.www.app.video.brief.UserMetaRequest;

public class ShopGoodsListPresenter extends BasePresenter {
    public PartnerSelectListener view;

    public ShopGoodsListPresenter(PartnerSelectListener view) {
        this.view = view;
        init();
    }

    public void sendUserMeta(int partnerId) {
        UserMetaRequest request = new UserMetaRequest();
        request.setType(2);
        // The shop id goes in as the info id of the type 2 record.
        request.setInfoId(partnerId);
        sendRequest(ApiUrls.userMetaUrl, request, BaseResult.class, new ApiClient.ResultListener<BaseResult>() {
            @Override
            public boolean onFailure(String url, BaseResult baseResult) {
                return true;
            }

            @Override
            public void onSuccess(String url, BaseResult baseResult) {

            }
        });
    }

    public void loadPartnerView(int partnerId) {
        PartnerViewRequest request = new PartnerViewRequest();
        request.setPartnerId(partnerId);
        sendRequest(ApiUrls.partnerViewUrl, request, PartnerViewResult.class, new ApiClient.ResultListener<PartnerViewResult>() {
            @Override
            public boolean onFailure(String url, BaseResult result) {
                return false;
            }

            @Override
            public void onSuccess(String url, PartnerViewResult result) {
                // The null check keeps a response from reaching a missing view; item may itself be
                // null, which the fragment treats as no shop.
                if (view!=null) {
                    view.onPartnerSelected(result.getItem());
                }
            }
        });
    }
}
