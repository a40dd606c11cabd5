package com.brabezo.www.app.partner.chat;

import com.google.gson.annotations.SerializedName;

import com.brabezo.www.other.request.PageRequest;

/**
 * Paged request that adds the chat user's id, sent as user_id.
 */
public class ChatContentListRequest extends PageRequest {

    @SerializedName("user_id")
    public int userId;

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
