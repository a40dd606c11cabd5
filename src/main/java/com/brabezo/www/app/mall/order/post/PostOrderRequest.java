/*
 * Body of the order-submit call. It holds the chosen address ID, the goods as a "formatId,num|…"
 * string, an optional remark and an optional coupon ticket ID, each under the JSON name set by
 * SerializedName.
 */
package com.brabezo.www.app.mall.order.post;

import com.google.gson.annotations.SerializedName;

import com.cc.jzlibrary.BaseRequest;

public class PostOrderRequest extends BaseRequest {

    @SerializedName("addr_id")
    public int addrId;

    @SerializedName("format")
    public String format;

    @SerializedName("remark")
    public String remark;

    /**
     * A String rather than an int, so the presenter can leave it null when no coupon applies.
     */
    @SerializedName("ticket_id")
    public String ticketId;

    public int getAddrId() {
        return addrId;
    }

    public String getFormat() {
        return format;
    }

    public String getRemark() {
        return remark;
    }

    public String getTicketId() {
        return ticketId;
    }

    public void setAddrId(int addrId) {
        this.addrId = addrId;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }
}
