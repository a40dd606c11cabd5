package com.brabezo.www.app.mall.order.details.pay;

import c.k.a.v.c_2;

import com.cc.jzlibrary.BaseRequest;

/**
 * Request that carries only the id of the order to cancel.
 */
public class CancelOrderRequest extends BaseRequest {

    /**
     * Plain int, so an unset id goes out as 0.
     */
    @c_2("order_id")
    public int orderId;


    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

}
