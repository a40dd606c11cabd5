package com.brabezo.www.app.mall.order.list;

import c.k.a.v.c_2;

import com.brabezo.www.other.request.PageRequest;

/**
 * Adds status and partner_id to the fields inherited from PageRequest.
 */
public class OrderListRequest extends PageRequest {
    @c_2("status")
    public int status;

    @c_2("partner_id")
    public int partnerId;

    public void setPartnerId(int partnerId) {
        this.partnerId = partnerId;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
