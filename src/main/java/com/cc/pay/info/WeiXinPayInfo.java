/*
 * Gson model of the signed payment order. Each field maps to the snake_case key in its annotation,
 * and each getter returns its field unchanged, so a missing key reads as null.
 */
package com.cc.pay.info;

import com.google.gson.annotations.SerializedName;

/**
 * The signed WeChat payment order the server returns (field "weixin_payinfo"); WechatChannel
 * copies it into the WeChat PayReq.
 */
public class WeiXinPayInfo {
    @SerializedName("appid") public String appid;
    @SerializedName("mch_id") public String mchId;
    @SerializedName("prepay_id") public String prepayId;
    @SerializedName("nonce_str") public String nonceStr;
    @SerializedName("timestamp") public String timestamp;
    /**
     * Delivered by the server; this class only carries it and neither computes nor checks it.
     */
    @SerializedName("sign") public String sign;

    public String getAppid() {
        return appid;
    }

    public String getMchId() {
        return mchId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
