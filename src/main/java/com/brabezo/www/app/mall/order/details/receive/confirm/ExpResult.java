/*
 * Response wrapper whose item key holds one Exp, alongside the fields BaseResult declares.
 */
package com.brabezo.www.app.mall.order.details.receive.confirm;

import com.google.gson.annotations.SerializedName;

import com.cc.jzlibrary.BaseResult;

public class ExpResult extends BaseResult {

    @SerializedName("item")
    public Exp item;

    public Exp getItem() {
        return item;
    }

}
