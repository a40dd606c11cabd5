/*
 * Request body for buying a video, sending the video id under v_id as set through setvId.
 */
package com.brabezo.www.app.video.vip.play;

import com.google.gson.annotations.SerializedName;

import com.cc.jzlibrary.BaseRequest;

/**
 * 购买视频
 */
public class BuyVideoRequest extends BaseRequest {
    @SerializedName("v_id")
    public int vId;    // 视频ID

    public void setvId(int vId) {
        this.vId = vId;
    }
}
