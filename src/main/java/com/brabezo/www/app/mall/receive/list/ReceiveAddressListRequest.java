package com.brabezo.www.app.mall.receive.list;

import c.k.a.v.c_2;

import com.cc.jzlibrary.BaseRequest;

public class ReceiveAddressListRequest extends BaseRequest {

    /**
     * Stays 0 until setIsDefault is called.
     */
    @c_2("is_default")
    public int isDefault;

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }
}
