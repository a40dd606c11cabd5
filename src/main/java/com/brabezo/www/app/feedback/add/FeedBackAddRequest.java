/*
 * Request body for a feedback submission: the content string is serialized, and the picture list
 * is kept on the object without being serialized.
 */
package com.brabezo.www.app.feedback.add;

import app.api.SharedFile;
import com.google.gson.annotations.SerializedName;

import com.cc.jzlibrary.BaseRequest;

import java.util.List;

public class FeedBackAddRequest extends BaseRequest {

    @SerializedName("content")
    public String content;

    /**
     * Being transient, this list is excluded from Gson's JSON even though it carries a
     * SerializedName.
     */
    @SerializedName("pics")
    public transient List<SharedFile> pics;

    public void setContent(String content) {
        this.content = content;
    }

    public void setPics(List<SharedFile> pics) {
        this.pics = pics;
    }


}
