/*
 * Serves two roles: as parsed data, its item list holds a shop's goods, and as an adapter row, it
 * carries one GoodsBuyInfo plus a row type from 1 to 4 that picks the layout. Divider rows do not
 * read their GoodsBuyInfo.
 */
package com.brabezo.www.app.mall.cart;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShopCart implements MultiItemEntity {
    /*店铺下的商品列表*/
    @SerializedName("item")
    public List<GoodsBuyInfo> item;

    public int itemType;
    //每一个ShopCart 实例对象对应一个GoodsBuyInfo 构建适配器数据内容
    public GoodsBuyInfo goodsBuyInfo;

    public GoodsBuyInfo getGoodsBuyInfo() {
        return goodsBuyInfo;
    }

    public void setGoodsBuyInfo(GoodsBuyInfo goodsBuyInfo) {
        this.goodsBuyInfo = goodsBuyInfo;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }


    public List<GoodsBuyInfo> getItem() {
        return item;
    }
}
