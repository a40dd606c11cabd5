/*
 * Goods details answer: Gson fills item from the "item" key, and loadGoodsDetails allows for a
 * null item.
 */
package com.brabezo.www.app.mall.goods.details;

import com.google.gson.annotations.SerializedName;

import com.cc.jzlibrary.BaseResult;
import com.brabezo.www.app.mall.Goods;

//商品详情
public class GoodsViewResult extends BaseResult {
    @SerializedName("item")
    public Goods item;

    public Goods getItem() {
        return item;
    }
}
