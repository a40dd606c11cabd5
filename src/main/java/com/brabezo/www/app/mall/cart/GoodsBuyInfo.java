/*
 * One cart entry as parsed by Gson: ids, a quantity, and nested goods, format and partner objects.
 * Besides the server fields, it carries two selection flags and an item type that the adapter sets
 * and reads. The adapter takes price and picture from formatArr and the title from goodsArr,
 * treating each as possibly null, and limits checkout to one partnerId.
 */
package com.brabezo.www.app.mall.cart;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import com.brabezo.www.app.mall.Goods;
import com.brabezo.www.app.mall.Partner;
import com.brabezo.www.app.mall.goods.details.FormatArr;

import java.io.Serializable;

public class GoodsBuyInfo implements MultiItemEntity, Serializable {
    @SerializedName("cart_id")
    public int cartId;
    @SerializedName("user_id")
    public int userId;
    @SerializedName("partner_id")
    public int partnerId;
    @SerializedName("goods_id")
    public int goodsId;
    @SerializedName("format_id")
    public int formatId;
    @SerializedName("num")
    public int num;
    @SerializedName("goods_arr")
    public Goods goodsArr;
    @SerializedName("format_arr")
    public FormatArr formatArr;
    @SerializedName("partner_arr")
    public Partner partnerArr;


    /**
     * Shop header checkbox state, which matters on the entry attached to a type-2 row; it has no
     * SerializedName key.
     */
    public boolean isShopSelector;

    public boolean isShopSelector() {
        return isShopSelector;
    }

    public void setShopSelector(boolean shopSelector) {
        isShopSelector = shopSelector;
    }

    /**
     * Goods checkbox state; the adapter keeps it in step with membership in its selectedGoods
     * list.
     */
    public boolean isSelector;           //是否选中

    public int getCartId() {
        return cartId;
    }

    public FormatArr getFormatArr() {
        return formatArr;
    }

    public int getFormatId() {
        return formatId;
    }

    public Goods getGoodsArr() {
        return goodsArr;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getNum() {
        return num;
    }

    public Partner getPartnerArr() {
        return partnerArr;
    }

    public int getPartnerId() {
        return partnerId;
    }

    public int getUserId() {
        return userId;
    }

    public boolean isSelector() {
        return isSelector;
    }

    public void setFormatArr(FormatArr formatArr) {
        this.formatArr = formatArr;
    }

    public void setGoodsArr(Goods goodsArr) {
        this.goodsArr = goodsArr;
    }

    public void setSelector(boolean selector) {
        isSelector = selector;
    }

    public void setNum(int num) {
        this.num = num;
    }

    /**
     * Row type for multi-type lists, not taken from a JSON key; it stays 0 until setItemType is
     * called.
     */
    public int itemType;

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    //shop cart item
    @Override
    public int getItemType() {
        return itemType;
    }
}
