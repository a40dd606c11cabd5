package com.brabezo.www.app.mall.goods.details;

import com.google.gson.annotations.SerializedName;

import com.cc.jzlibrary.BaseRequest;

/**
 * Asks for one shop's information by its partner id.
 */
public class PartnerViewRequest extends BaseRequest {
    @SerializedName("partner_id")
    public int partnerId;

    public void setPartnerId(int partnerId) {
        this.partnerId = partnerId;
    }
}
