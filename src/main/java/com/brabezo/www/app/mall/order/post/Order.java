package com.brabezo.www.app.mall.order.post;

import c.k.a.v.c_2;

/**
 * Order id returned after booking; the presenter reads it and reports 0 when absent.
 */
public class Order {
    @c_2("order_id")
    public int orderId;

    public int getOrderId() {
        return orderId;
    }
}
