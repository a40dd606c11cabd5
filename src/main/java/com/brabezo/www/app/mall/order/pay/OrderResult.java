/*
 * Response of the order view request. Gson fills item from the JSON key "item" and leaves it null
 * when the key is absent.
 */
package com.brabezo.www.app.mall.order.pay;

import com.google.gson.annotations.SerializedName;

import com.cc.jzlibrary.BaseResult;
import com.brabezo.www.app.mall.order.list.Order;

/**
 * 订单查看结果。
 */
public class OrderResult extends BaseResult {

    @SerializedName("item")
    public Order item;

    public Order getItem() {
        return item;
    }
}
