/*
 * Request carrying a single order item id, written by Gson under "order_goods_id"; left unset, it
 * sends 0.
 */
package com.brabezo.www.app.mall.order.retreat.apply;

import com.google.gson.annotations.SerializedName;

import com.cc.jzlibrary.BaseRequest;

public class OrderGoodsRequest extends BaseRequest
{
    @SerializedName("order_goods_id")
    public int orderGoodsId;

    public void setOrderGoodsId(int orderGoodsId)
    {
        this.orderGoodsId = orderGoodsId;
    }
}
