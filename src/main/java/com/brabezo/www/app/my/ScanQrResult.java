package com.brabezo.www.app.my;

import c.k.a.v.c_2;

import com.cc.jzlibrary.BaseResult;

/**
 * Result type that adds a single item string to whatever BaseResult carries.
 */
public class ScanQrResult extends BaseResult {
    @c_2 ( "item" )
    public String item;

    public String getItem() { return item; }

    public void setItem(String item) { this.item = item; }
}
