package com.brabezo.www.app.mall.order.details.receive.confirm;

import c.k.a.v.c_2;

/**
 * Shipping lookup result: a content block plus a numeric status.
 */
public class Exp {

    @c_2("content")
    public ExpContent content;

    @c_2("status")
    public int status;


    /**
     * Returned as is, so it may be null.
     */
    public ExpContent getContent() {
        return content;
    }

    public int getStatus() {
        return status;
    }

}
