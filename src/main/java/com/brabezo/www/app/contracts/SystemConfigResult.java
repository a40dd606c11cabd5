package com.brabezo.www.app.contracts;

import c.k.a.v.c_2;

import com.cc.jzlibrary.BaseResult;

/**
 * Response wrapper; the config arrives under "item" and may be null.
 */
public class SystemConfigResult extends BaseResult {

    @c_2("item")
    private SystemConfig item;

    public SystemConfig getItem() {
        return item;
    }
}
