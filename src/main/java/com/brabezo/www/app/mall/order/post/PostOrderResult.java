/*
 * Order-submit response; the presenter reads a missing item as order ID 0.
 */
package com.brabezo.www.app.mall.order.post;

import com.google.gson.annotations.SerializedName;

import com.cc.jzlibrary.BaseResult;

public class PostOrderResult extends BaseResult {

    @SerializedName("item")
    public Order item;

    public Order getItem() {
        return item;
    }
}
