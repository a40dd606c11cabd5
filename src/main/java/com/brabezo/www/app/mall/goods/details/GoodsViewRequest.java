/*
 * Request body asking for one goods' details by its id, sent under the goods_id key.
 */
package com.brabezo.www.app.mall.goods.details;

import com.google.gson.annotations.SerializedName;

import com.cc.jzlibrary.BaseRequest;

//商品详情
public class GoodsViewRequest extends BaseRequest {
    @SerializedName("goods_id")
    public int goodsId;

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }
}
