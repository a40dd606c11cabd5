package com.brabezo.www.app.concern.follow.shop;

import c.k.a.v.c_2;

import com.brabezo.www.app.mall.Partner;

public class Shop {
    public Shop() {
    }

    /**
     * Every caller shown null-checks this before reading partner fields.
     */
    @c_2("info_arr")
    public Partner infoArr;

    public boolean isFollow = true;

    public Partner getInfoArr() {
        return infoArr;
    }
}
