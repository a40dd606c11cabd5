package com.brabezo.www.app.mall.order.post;

import c.k.a.v.c_2;

import com.cc.jzlibrary.BaseRequest;

/**
 * The format field holds "formatId,num" pairs joined by "|".
 */
public class PostOrderRequest extends BaseRequest {

    @c_2("addr_id")
    public int addrId;

    @c_2("format")
    public String format;

    @c_2("remark")
    public String remark;

    /**
     * Kept as a String so that null can mean no coupon.
     */
    @c_2("ticket_id")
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
