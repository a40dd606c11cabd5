package com.brabezo.www.app.mall.order.details.receive.confirm;

import c.k.a.v.c_2;

import com.cc.jzlibrary.BaseRequest;

/**
 * Request that looks up shipping by a number passed as a string.
 */
public class ExpRequest extends BaseRequest {

    @c_2("number")
    public String number;


    public void setNumber(String number) {
        this.number = number;
    }

}
