/*
 * Fetches the recharge options from the wallet config URL and hands the list to its
 * RechargeConfigCallback. A failure or a result without a list gives no callback, so the view
 * keeps what it already shows.
 */
package com.brabezo.www.app.recharge;

import app.api.ApiClient;
import app.navigation.ApiUrls;
import app.vip.RechargeConfigCallback;

import com.cc.jzlibrary.BaseRequest;
import com.cc.jzlibrary.BaseResult;
import com.cc.jzlibrary.mvp.BasePresenter;

public class RechargeConfigPresenter extends BasePresenter {
    public RechargeConfigCallback view;

    public RechargeConfigPresenter(RechargeConfigCallback view) {
        this.view = view;
        init();
    }

    public void loadConfigs(){
        request(ApiUrls.walletConfigUrl,
                new BaseRequest(),
                RechargeConfigListResult.class,
                new ApiClient.ResultListener<RechargeConfigListResult>() {
            @Override
            public void onSuccess(String tag, RechargeConfigListResult result) {
                // The view is a public field and may be null; an empty item list still reaches the
                // view.
                if(view != null && result.getItem() != null) {
                    view.onConfigs(result.getItem());
                }
            }

            @Override
            public boolean onFailure(String tag, BaseResult baseResult) {
                // Failure is not reported to the view.
                return false;
            }
        });
    }
}
