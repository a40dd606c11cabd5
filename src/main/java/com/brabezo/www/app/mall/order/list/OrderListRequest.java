/*
 * Extends the paged request with a status filter and partner_id, sent under those keys; both stay
 * 0 unless their setters are called.
 */
package com.brabezo.www.app.mall.order.list;

import com.google.gson.annotations.SerializedName;

import com.brabezo.www.other.request.PageRequest;

public class OrderListRequest extends PageRequest {
    @SerializedName("status")
    public int status;

    @SerializedName("partner_id")
    public int partnerId;

    public void setPartnerId(int partnerId) {
        this.partnerId = partnerId;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
