/*
 * Fetches one partner's details from the partner view endpoint and hands the returned item to a
 * PartnerListener, which HomeActivity uses to set its title. init() is called from the constructor
 * after the view is stored.
 */
package com.brabezo.www.app.video.vip.home;

import app.api.ApiClient;
import app.navigation.ApiUrls;
import app.vip.partner.PartnerListener;

import com.cc.jzlibrary.BaseResult;
import com.cc.jzlibrary.mvp.BasePresenter;
import com.brabezo.www.app.mall.goods.details.PartnerViewRequest;
import com.brabezo.www.app.mall.goods.details.PartnerViewResult;

public class HomePresenter extends BasePresenter {
    public PartnerListener view;

    public HomePresenter(PartnerListener view) {
        this.view = view;

        init();
    }

    public void loadPartner(int partnerId) {
        PartnerViewRequest request = new PartnerViewRequest();
        request.setPartnerId(partnerId);
        sendRequest(ApiUrls.partnerViewUrl,
                request,
                PartnerViewResult.class, new ApiClient.ResultListener<PartnerViewResult>() {
                    @Override
                    public void onSuccess(String url, PartnerViewResult ret) {
                        // The view is a public field that can be set to null, so a late response
                        // is dropped in that case.
                        if (view != null) {
                            // The item is passed on as returned, null included; HomeActivity turns
                            // null into an empty title.
                            view.onPartnerSelected(ret.getItem());
                        }
                    }

                    // On failure the view is not called, so the title keeps what it showed before.
                    @Override
                    public boolean onFailure(String url, BaseResult ret) {
                        return true;
                    }
                });
    }
}
