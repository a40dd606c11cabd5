/*
 * Request body for renaming a video; Gson writes the new title under "title" and the id under
 * "v_id".
 */
package com.brabezo.www.app.video.modify;

import com.google.gson.annotations.SerializedName;

import com.cc.jzlibrary.BaseRequest;

public class ModifyVideoRequest extends BaseRequest {
    // 标题
    @SerializedName("title")
    public String title;
    // 视频id
    @SerializedName("v_id")
    public int vId;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setvId(int vId) {
        this.vId = vId;
    }
}
