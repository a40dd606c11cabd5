/*
 * Request body for deleting one video; Gson writes its id under the key "v_id".
 */
package com.brabezo.www.app.video.manager;

import com.google.gson.annotations.SerializedName;

import com.cc.jzlibrary.BaseRequest;

public class VideoDelRequest extends BaseRequest {
    // 视频id
    @SerializedName("v_id")
    public int vId;

    public void setvId(int vId) {
        this.vId = vId;
    }
}
