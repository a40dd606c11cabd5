package com.brabezo.www.app.mall.order.details.receive.confirm;

import c.k.a.v.c_2;

import com.cc.jzlibrary.BaseResult;

/**
 * Wraps the shipping lookup in an item field that may be null.
 */
public class ExpResult extends BaseResult {

    @c_2("item")
    public Exp item;

    public Exp getItem() {
        return item;
    }

}
