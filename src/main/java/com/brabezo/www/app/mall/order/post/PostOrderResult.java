package com.brabezo.www.app.mall.order.post;

import c.k.a.v.c_2;

import com.cc.jzlibrary.BaseResult;

/**
 * item may be null; the presenter then reports order id 0.
 */
public class PostOrderResult extends BaseResult {

    @c_2("item")
    public Order item;

    public Order getItem() {
        return item;
    }
}
