/*
 * Request body holding a single video id, which Gson serializes under the key "VideoId".
 */
package com.brabezo.www.app.video.release;

import com.google.gson.annotations.SerializedName;

import com.cc.jzlibrary.BaseRequest;

public class RefreshUploadAuthRequest extends BaseRequest {
    @SerializedName("VideoId")
    public String videoId;

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
