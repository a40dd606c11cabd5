/*
 * Sends a wallet recharge request through the base presenter's request call and hands the returned
 * payment info to the view. The view gets the item on success, or null on failure so it can stop
 * waiting.
 */
package com.brabezo.www.app.recharge;

import app.api.ApiClient;
import app.navigation.ApiUrls;
import app.vip.PayInfoCallback;

import com.cc.jzlibrary.BaseResult;
import com.cc.jzlibrary.mvp.BasePresenter;
import com.brabezo.www.app.vip.update.PayResult;

/**
 * 充值接口
 */
public class RechargePresenter extends BasePresenter {
    public PayInfoCallback rechargeView;
    public RechargePresenter(PayInfoCallback view) {
        rechargeView = view;
        init();
    }

    /**
     *
     * @param rechargeType 充值类型
     * @param configureId  充值套餐id
     */
    public void recharge(int rechargeType, String configureId){
        RechargeRequest rechargeRequest = new RechargeRequest();
        String payType;
        // The rechargeType codes are swapped for the server: 1 is sent as pay type "2" and 2 as
        // "1". Any other value leaves payType unset, and the request still goes out with only the
        // package id.
        switch (rechargeType){
            case 1:
                payType = "2";
                rechargeRequest.setPayType(payType);
                break;
            case 2:
                payType = "1";
                rechargeRequest.setPayType(payType);
                break;
        }
        rechargeRequest.setWalletConfigId(configureId);
        request(ApiUrls.walletRechargeUrl, rechargeRequest, PayResult.class, new ApiClient.ResultListener<PayResult>() {
            @Override
            public void onSuccess(String url, PayResult result) {
                 // A successful response with a null item reaches the view not at all, rather than
                 // as null.
                 if (rechargeView!=null && result.getItem()!=null){
                     rechargeView.onPayInfo(result.getItem());
                 }
            }

            @Override
            public boolean onFailure(String url, BaseResult result) {
                if (rechargeView!=null){
                    rechargeView.onPayInfo(null);
                }
                // Returns false after the view has been told.
                return false;
            }
        }
        );
    }
}
