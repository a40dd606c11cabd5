/*
 * Request body carrying partner_id that marks the conversation as read; ChatPresenter sends it
 * before every history load.
 */
package com.brabezo.www.app.mall.service;

import com.google.gson.annotations.SerializedName;

import com.cc.jzlibrary.BaseRequest;

public class SetReadRequest extends BaseRequest {
    @SerializedName("partner_id")
    public int partnerId;

    public void setPartnerId(int partnerId) {
        this.partnerId = partnerId;
    }
}
