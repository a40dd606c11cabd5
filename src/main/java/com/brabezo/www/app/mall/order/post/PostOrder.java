/*
 * Serializable holder passed as the "postOrder" Intent extra to the order-confirmation screen. It
 * carries the seller partner and the goods to buy, and either one may be null.
 */
package com.brabezo.www.app.mall.order.post;

import androidx.annotation.Nullable;

import com.brabezo.www.app.mall.Partner;
import com.brabezo.www.app.mall.cart.GoodsBuyInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 确认下单
 */
public class PostOrder implements Serializable {

    /**
     * Only its name is used, as the shop name in the list header; a null partner leaves that text
     * blank.
     */
    @Nullable
    public Partner partnerArr;
    /**
     * Drives both the item list and the total price; null gives a total of ¥0.00 and an empty
     * format string when the order is submitted.
     */
    @Nullable
    public List<GoodsBuyInfo> goodsBuyInfoList;


    @Nullable
    public List<GoodsBuyInfo> getGoodsBuyInfoList() {
        return goodsBuyInfoList;
    }

    @Nullable
    public Partner getPartnerArr() {
        return partnerArr;
    }

    public void setGoodsBuyInfoList(@Nullable List<GoodsBuyInfo> goodsBuyInfoList) {
        this.goodsBuyInfoList = goodsBuyInfoList;
    }

    public void setPartnerArr(@Nullable Partner partnerArr) {
        this.partnerArr = partnerArr;
    }
}
