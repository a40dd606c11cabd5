package com.brabezo.www.app.video.release;

import com.google.gson.annotations.SerializedName;

/**
 * Upload credentials of a created video (vod_arr of video add, item of refresh auth). Keys are
 * capitalized like brief.Vod's and must keep their exact case.
 */
public class Vod {
    @SerializedName("RequestId")
    public String requestId;
    @SerializedName("UploadAddress")
    public String uploadAddress;
    @SerializedName("UploadAuth")
    public String uploadAuth;
    @SerializedName("VideoId")
    public String videoId;

    public String getRequestId() {
        return this.requestId;
    }

    public String getUploadAddress() {
        return this.uploadAddress;
    }

    public String getUploadAuth() {
        return this.uploadAuth;
    }

    public String getVideoId() {
        return this.videoId;
    }
}
