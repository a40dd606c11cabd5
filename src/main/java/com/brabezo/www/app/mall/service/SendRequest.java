/*
 * Request body for sending one message: the partner_id and the text, filled by
 * ChatPresenter.sendMessage.
 */
package com.brabezo.www.app.mall.service;

import com.google.gson.annotations.SerializedName;

import com.cc.jzlibrary.BaseRequest;

public class SendRequest extends BaseRequest {
    @SerializedName("partner_id")
    public int partnerId;

    @SerializedName("content")
    public String content;

    public void setContent(String content) {
        this.content = content;
    }

    public void setPartnerId(int partnerId) {
        this.partnerId = partnerId;
    }
}
