package com.brabezo.www.app.mall.service;

import c.k.a.v.c_2;

import com.cc.jzlibrary.BaseRequest;

/**
 * Body for sending one text message to a partner. content is the text exactly as typed.
 */
public class SendRequest extends BaseRequest {
    @c_2("partner_id")
    public int partnerId;

    @c_2("content")
    public String content;

    public void setContent(String content) {
        this.content = content;
    }

    public void setPartnerId(int partnerId) {
        this.partnerId = partnerId;
    }
}
