package com.brabezo.www.app.mall.service;

import c.k.a.v.c_2;

import com.cc.jzlibrary.BaseResult;

/**
 * Response to a send. item may be null, and the presenter then passes null to the view.
 */
public class SendResult extends BaseResult {
    @c_2("item")
    public ChatContent item;

    public ChatContent getItem() {
        return item;
    }
}
