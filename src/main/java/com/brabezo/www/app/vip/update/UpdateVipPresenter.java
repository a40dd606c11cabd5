/*
 * Sends the two server requests behind the VIP upgrade screen and reports to a PayCallback.
 * loadUpgrade fetches the system config and passes its upgrade text, or an empty string, to
 * onPayFailed. payVip requests a payment order and passes the result, or null on failure, to
 * onPayResult.
 */
package com.brabezo.www.app.vip.update;

import app.vip.update.PayCallback;
import app.navigation.ApiUrls;
import app.api.ApiClient;

import com.cc.jzlibrary.BaseRequest;
import com.cc.jzlibrary.BaseResult;
import com.cc.jzlibrary.mvp.BasePresenter;
import com.brabezo.www.app.contracts.SystemConfigResult;

public class UpdateVipPresenter extends BasePresenter {

    public PayCallback view;

    public UpdateVipPresenter(PayCallback view){
        this.view = view;

        init();
    }

    /**
     * 开通VIP,获取支付信息
     * @param payType 支付类型 1=微信 2=支付宝
     * @param vipConfigId VIP 类型 Id
     */
    public void payVip(int payType, String vipConfigId){
        VipUpgradePayRequest request = new VipUpgradePayRequest();
        // The screen's method number is swapped for the server's code: 1 is sent as "2" and 2 as
        // "1". Any other value sends no pay type.
        switch (payType){
            case 1:{
                request.setPayType("2");
            }break;
            case 2:{
                request.setPayType("1");
            }break;
        }

        request.setVipConfigId(vipConfigId);

        sendRequest(ApiUrls.vipUpgradeUrl, request, PayResult.class,
                new ApiClient.ResultListener<PayResult>() {
                    @Override
                    public void onSuccess(String message, PayResult bean) {
                       if(view != null){
                           view.onPayResult(bean);
                       }
                    }

                    @Override
                    public boolean onFailure(String message, BaseResult bean) {
                        if(view != null){
                            // On failure the view still gets a call, with null, so the activity
                            // can dismiss its wait dialog.
                            view.onPayResult(null);
                        }
                        return false;
                    }
                });
    }

    public void loadUpgrade(){
        sendRequest(ApiUrls.systemConfigUrl, new BaseRequest(), SystemConfigResult.class,
                new ApiClient.ResultListener<SystemConfigResult>() {
                    @Override
                    public void onSuccess(String message, SystemConfigResult bean) {
                        if(view != null){
                            // When the config has no item, an empty string is passed, so the view
                            // is still called once.
                            view.onPayFailed(bean.getItem() != null ? bean.getItem().getUpgrade() : "");
                        }
                    }

                    @Override
                    public boolean onFailure(String message, BaseResult bean) {
                        return false;
                    }
                });
    }
}
