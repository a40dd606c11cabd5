/*
 * Wraps one collected goods entry, whose mall goods details come under the JSON key "info_arr".
 */
package com.brabezo.www.app.collection.goods;

import com.google.gson.annotations.SerializedName;

public class Goods {
    @SerializedName("info_arr")
    public com.brabezo.www.app.mall.Goods infoArr;

    public com.brabezo.www.app.mall.Goods getInfoArr() {
        return infoArr;
    }
}
