/*
 * Shop information answer: Gson fills item from the "item" key, and getItem returns it as is,
 * possibly null.
 */
package com.brabezo.www.app.mall.goods.details;

import com.google.gson.annotations.SerializedName;

import com.cc.jzlibrary.BaseResult;
import com.brabezo.www.app.mall.Partner;

//网店信息
public class PartnerViewResult extends BaseResult {
    @SerializedName("item")
    public Partner item;

    public Partner getItem() {
        return item;
    }
}
