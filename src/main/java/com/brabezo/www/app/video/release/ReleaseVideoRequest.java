package com.brabezo.www.app.video.release;

import com.google.gson.annotations.SerializedName;

import com.cc.jzlibrary.BaseRequest;

/**
 * Creates the video record before its file is uploaded. Keys are capitalized like
 * RefreshUploadAuthRequest's "VideoId", as the server hands them on to the upload service.
 */
public class ReleaseVideoRequest extends BaseRequest {
    // 标题
    @SerializedName("Title")
    public String title;
    // 视频文件名
    @SerializedName("FileName")
    public String videoFileName;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoFileName(String videoFileName) {
        this.videoFileName = videoFileName;
    }
}
