/*
 * Request body for a VIP upgrade payment, serialized by Gson under the keys vip_config_id and
 * pay_type, with both values set as strings through the setters.
 */
package com.brabezo.www.app.vip.update;

import com.google.gson.annotations.SerializedName;

import com.cc.jzlibrary.BaseRequest;

//VIP升级请求
public class VipUpgradePayRequest extends BaseRequest {
    //vip_config_id

    @SerializedName("vip_config_id")
    public String vipConfigId;

    @SerializedName("pay_type")
    public String payType;

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setVipConfigId(String vipConfigId) {
        this.vipConfigId = vipConfigId;
    }
}
