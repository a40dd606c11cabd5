/*
 * Request for opening a refund or exchange on one order item, carrying the item id, a numeric
 * type, a reason text and attached photos.
 */
package com.brabezo.www.app.mall.order.retreat.apply;

import app.api.SharedFile;
import com.google.gson.annotations.SerializedName;

import com.cc.jzlibrary.BaseRequest;

import java.util.List;

public class AddRefundRequest extends BaseRequest
{
    /**
     * Unset ints are still serialized, as 0.
     */
    @SerializedName("order_goods_id")
    public int orderGoodsId;
    @SerializedName("refund_type")
    public int refundType;
    @SerializedName("refund_reason")
    public String refundReason;

    /**
     * transient keeps this list out of Gson's JSON output, so the photos are held here but never
     * written into the request body by Gson.
     */
    public transient List<SharedFile> refund_pics;

    public void setOrderGoodsId(int orderGoodsId)
    {
        this.orderGoodsId = orderGoodsId;
    }

    public void setRefundType(int refundType)
    {
        this.refundType = refundType;
    }

    public void setRefundReason(String refundReason)
    {
        this.refundReason = refundReason;
    }

    public void setRefundPics(List<SharedFile> refund_pics)
    {
        this.refund_pics = refund_pics;
    }
}
