/*
 * One followed shop from the list JSON: its partner comes from key info_arr, and isFollow starts
 * true.
 */
package com.brabezo.www.app.concern.follow.shop;

import com.google.gson.annotations.SerializedName;

import com.brabezo.www.app.mall.Partner;

public class Shop {
    public Shop() {
    }

    @SerializedName("info_arr")
    public Partner infoArr;

    public boolean isFollow = true;

    public Partner getInfoArr() {
        return infoArr;
    }
}
