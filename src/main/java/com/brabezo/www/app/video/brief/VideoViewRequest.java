/*
 * Request body naming one video by v_id, the key Video.vId also reads, plus a private_code string.
 */
package com.brabezo.www.app.video.brief;

import com.google.gson.annotations.SerializedName;

import com.cc.jzlibrary.BaseRequest;

public class VideoViewRequest extends BaseRequest {

    @SerializedName("v_id")
    public int vId;
    @SerializedName("private_code")
    public String privateCode;

    public void setPrivateCode(String privateCode) {
        this.privateCode = privateCode;
    }

    /**
     * Named setvId, not setVId as in Video.
     */
    public void setvId(int vId) {
        this.vId = vId;
    }
}
