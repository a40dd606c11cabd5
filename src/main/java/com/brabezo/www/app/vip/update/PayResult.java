/*
 * Gson response for the VIP upgrade request, wrapping a single PayInfo under "item".
 */
package com.brabezo.www.app.vip.update;

import com.google.gson.annotations.SerializedName;

import com.cc.jzlibrary.BaseResult;

public class PayResult extends BaseResult {

    @SerializedName("item")
    public PayInfo item;

    public PayInfo getItem() {
        return item;
    }
}
