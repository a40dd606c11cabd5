/*
 * Holds one chat message as parsed by Gson: its server type, text, sender account, partner and
 * display time. itemType has no serialized name; ChatPresenter.assignItemType fills it from type
 * after parsing, and the list adapter uses it to pick a row layout.
 */
package com.brabezo.www.app.mall.service;

import com.google.gson.annotations.SerializedName;

import com.cc.jzlibrary.login.Account;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brabezo.www.app.mall.Partner;

public class ChatContent implements MultiItemEntity {

    @SerializedName("type")
    public int type;

    @SerializedName("content")
    public String content;

    @SerializedName("user_arr")
    public Account userArr;

    @SerializedName("partner_arr")
    public Partner partnerArr;

    public int itemType;

    @SerializedName("add_time_str")
    public String addTimeStr;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getAddTimeStr() {
        return addTimeStr;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public Partner getPartnerArr() {
        return partnerArr;
    }

    public Account getUserArr() {
        return userArr;
    }
}
