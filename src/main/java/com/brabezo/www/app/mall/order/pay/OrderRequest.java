/*
 * Request body for loading one order; Gson writes its id under the key order_id.
 */
package com.brabezo.www.app.mall.order.pay;

import com.google.gson.annotations.SerializedName;

import com.cc.jzlibrary.BaseRequest;

/**
 * 订单查看请求。
 */
public class OrderRequest extends BaseRequest {

    @SerializedName("order_id")
    public int orderId;

    public void setOrderId(int id) {
        orderId = id;
    }
}
