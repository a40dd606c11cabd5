package com.brabezo.www.app.mall.order.details.receive.confirm;

import c.k.a.v.c_2;

import java.util.List;

/**
 * Shipping details: the carrier name plus a list of tracking entries.
 */
public class ExpContent {

    @c_2("expName")
    public String expName;

    @c_2("list")
    public List<ExpContentItem> list;


    public String getExpName() {
        return expName;
    }

    /**
     * Returned as is with no empty-list default, so callers must handle null.
     */
    public List<ExpContentItem> getList() {
        return list;
    }

}
