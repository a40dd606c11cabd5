/*
 * Body of the wallet recharge call. Gson writes the two string fields under the keys pay_type and
 * wallet_config_id, and the setters only assign them.
 */
package com.brabezo.www.app.recharge;

import com.google.gson.annotations.SerializedName;

import com.cc.jzlibrary.BaseRequest;

public class RechargeRequest extends BaseRequest {
    // 支付方式
    @SerializedName("pay_type")
    public String payType;
    // 钱包配置id
    @SerializedName("wallet_config_id")
    public String walletConfigId;

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setWalletConfigId(String walletConfigId) {
        this.walletConfigId = walletConfigId;
    }
}
