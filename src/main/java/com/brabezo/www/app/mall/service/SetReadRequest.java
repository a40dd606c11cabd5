package com.brabezo.www.app.mall.service;

import c.k.a.v.c_2;

import com.cc.jzlibrary.BaseRequest;

/**
 * Marks one partner's conversation as read. It is sent before every history load.
 */
public class SetReadRequest extends BaseRequest {
    @c_2("partner_id")
    public int partnerId;

    public void setPartnerId(int partnerId) {
        this.partnerId = partnerId;
    }
}
