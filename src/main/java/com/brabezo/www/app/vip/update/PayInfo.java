/*
 * Gson model of the order returned when a VIP upgrade is started. It carries the order code, the
 * price and one payment payload for each channel; UpdateVipActivity picks which payload to use.
 */
package com.brabezo.www.app.vip.update;

import com.google.gson.annotations.SerializedName;

import com.cc.pay.info.WeiXinPayInfo;

public class PayInfo {

    @SerializedName("status")
    public int status;
    @SerializedName("ocode")
    public String ocode;
    /**
     * Times are kept as plain ints exactly as they arrive in the JSON.
     */
    @SerializedName("add_time")
    public int addTime;
    @SerializedName("pay_price")
    public String payPrice;
    /**
     * Payload for selected method 2, which UpdateVipActivity passes to the payment handler as a
     * raw string.
     */
    @SerializedName("alipay_payinfo")
    public String aliPayPayInfo;
    /**
     * Payload for selected method 1, which arrives as a structured object rather than a string.
     */
    @SerializedName("weixin_payinfo")
    public WeiXinPayInfo weiXinPayInfo;
    @SerializedName("user_id")
    public String userId;
    @SerializedName("last_time")
    public int lastTime;
    @SerializedName("vip_upgrade_id")
    public String vipUpgradeId;
    @SerializedName("config_data")
    public String configData;

    public int getStatus() {
        return status;
    }

    public String getOcode() {
        return ocode;
    }

    public int getAddTime() {
        return addTime;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public String getAliPayPayInfo() {
        return aliPayPayInfo;
    }

    public WeiXinPayInfo getWeiXinPayInfo() {
        return weiXinPayInfo;
    }

    public String getUserId() {
        return userId;
    }

    public int getLastTime() {
        return lastTime;
    }

    public String getVipUpgradeId() {
        return vipUpgradeId;
    }

    public String getConfigData() {
        return configData;
    }
}
