/*
 * Response to a send; its item is the stored message, which the presenter types and passes to
 * onChatReceived.
 */
package com.brabezo.www.app.mall.service;

import com.google.gson.annotations.SerializedName;

import com.cc.jzlibrary.BaseResult;

public class SendResult extends BaseResult {
    @SerializedName("item")
    public ChatContent item;

    public ChatContent getItem() {
        return item;
    }
}
