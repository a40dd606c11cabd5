package com.brabezo.www.app.partner.chat;

import com.google.gson.annotations.SerializedName;

import com.cc.jzlibrary.BaseRequest;

/**
 * Body for sending one text message to a user, sent as user_id. content is the text exactly as
 * typed.
 */
public class SendRequest extends BaseRequest {
    @SerializedName("user_id")
    public int userId;

    @SerializedName("content")
    public String content;

    public void setContent(String content) {
        this.content = content;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
