/*
 * Request body for submitting a return's tracking number and remark; Gson writes each field under
 * the snake_case key in its SerializedName, and the setters only assign.
 */
package com.brabezo.www.app.mall.order.retreat;

import com.google.gson.annotations.SerializedName;

import com.cc.jzlibrary.BaseRequest;

public class RefundLogisticsRequest extends BaseRequest
{
    @SerializedName("refund_user_logistics_number")
    public String number;
    @SerializedName("refund_user_logistics_remark")
    public String remark;
    /**
     * Being a primitive, this is always written, as 0 when never set.
     */
    @SerializedName("order_goods_id")
    public int orderGoodsId;

    public void setNumber(String number)
    {
        this.number = number;
    }

    public void setRemark(String remark)
    {
        this.remark = remark;
    }

    public void setOrderGoodsId(int orderGoodsId)
    {
        this.orderGoodsId = orderGoodsId;
    }
}
