package com.brabezo.www.app.mall.service;

import c.k.a.v.c_2;

import com.brabezo.www.other.request.PageRequest;

/**
 * Paged history query for one partner. Page and size come from PageRequest.
 */
public class ChatContentListRequest extends PageRequest {
    @c_2("partner_id")
    public int partnerId;

    public void setPartnerId(int partnerId) {
        this.partnerId = partnerId;
    }
}
