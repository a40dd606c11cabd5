/*
 * Page request for the feedback list, adding an is_reply integer that stays 0 unless setIsReply is
 * called.
 */
package com.brabezo.www.app.feedback.list;

import com.google.gson.annotations.SerializedName;

import com.brabezo.www.other.request.PageRequest;

/**
 * 请求参数
 */
public class FeedbackListRequest extends PageRequest{

    @SerializedName("is_reply")
    private int isReply;


    public int getIsReply() {
        return isReply;
    }

    public void setIsReply(int isReply) {
        this.isReply = isReply;
    }

}
