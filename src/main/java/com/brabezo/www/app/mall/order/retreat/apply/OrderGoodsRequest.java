package com.brabezo.www.app.mall.order.retreat.apply;

import c.k.a.v.c_2;

import com.cc.jzlibrary.BaseRequest;

/**
 * Request carrying only the order goods id, which is 0 when the setter is never called.
 */
public class OrderGoodsRequest extends BaseRequest
{
    @c_2("order_goods_id")
    public int orderGoodsId;

    public void setOrderGoodsId(int orderGoodsId)
    {
        this.orderGoodsId = orderGoodsId;
    }
}
