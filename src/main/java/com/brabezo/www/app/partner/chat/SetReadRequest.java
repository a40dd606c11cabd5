package com.brabezo.www.app.partner.chat;

import com.google.gson.annotations.SerializedName;

import com.cc.jzlibrary.BaseRequest;

/**
 * Carries the id of the user whose messages are marked read, sent as user_id.
 */
public class SetReadRequest extends BaseRequest {

    @SerializedName("user_id")
    public int userId;

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
