/*
 * Request for a cart operation, serialized by Gson under the keys format_id, num and opt. The
 * caller fills it through the setters before sending it.
 */
package com.brabezo.www.app.mall.goods.details;

import com.google.gson.annotations.SerializedName;

import com.cc.jzlibrary.BaseRequest;

public class CartOptionRequest extends BaseRequest {
    @SerializedName("format_id")
    public int formatId;//商品属性id
    @SerializedName("num")
    public int num;//加入购物车商品数量
    @SerializedName("opt")
    public String opt;

    public void setFormatId(int formatId) {
        this.formatId = formatId;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setOpt(String opt) {
        this.opt = opt;
    }
}
