package com.brabezo.www.app.recharge;

import c.k.a.v.c_2;

import com.cc.jzlibrary.BaseRequest;

public class RechargeRequest extends BaseRequest {
    // 支付方式
    @c_2("pay_type")
    public String payType;
    // 钱包配置id
    @c_2("wallet_config_id")
    public String walletConfigId;

    /**
     * Holds the code chosen in RechargePresenter.recharge, "1" or "2", not the raw recharge type.
     */
    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setWalletConfigId(String walletConfigId) {
        this.walletConfigId = walletConfigId;
    }
}
