package com.brabezo.www.app.mall.service;

import c.k.a.v.c_2;

import com.cc.jzlibrary.login.Account;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brabezo.www.app.mall.Partner;

/**
 * One chat message as parsed from the server. itemType is not read from the server;
 * ChatPresenter.assignItemType sets it to choose the row layout.
 */
public class ChatContent implements MultiItemEntity {

    @c_2("type")
    public int type;

    @c_2("content")
    public String content;

    @c_2("user_arr")
    public Account userArr;

    @c_2("partner_arr")
    public Partner partnerArr;

    /**
     * 1 when type is 1, otherwise 2.
     */
    public int itemType;

    @c_2("add_time_str")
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
