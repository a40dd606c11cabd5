package com.brabezo.www.app.collection.goods;

import c.k.a.v.c_2;

/**
 * List row wrapper. infoArr may be null, so callers check it before reading it.
 */
public class Goods {
    @c_2("info_arr")
    public com.brabezo.www.app.mall.Goods infoArr;

    public com.brabezo.www.app.mall.Goods getInfoArr() {
        return infoArr;
    }
}
