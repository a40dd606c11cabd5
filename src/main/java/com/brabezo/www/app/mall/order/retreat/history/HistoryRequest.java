/*
 * A request carrying the order goods id whose refund history is requested, sent under the key
 * order_goods_id.
 */
package com.brabezo.www.app.mall.order.retreat.history;

import com.google.gson.annotations.SerializedName;

import com.cc.jzlibrary.BaseRequest;

public class HistoryRequest extends BaseRequest {

    @SerializedName("order_goods_id")
    private int orderGoodsId;

    public void setOrderGoodsId(int orderGoodsId) {
        this.orderGoodsId = orderGoodsId;
    }

}
