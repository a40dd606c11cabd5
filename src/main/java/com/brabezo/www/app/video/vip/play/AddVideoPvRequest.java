/*
 * Request body carrying a video id under the key v_id, set through setvId.
 */
package com.brabezo.www.app.video.vip.play;

import com.google.gson.annotations.SerializedName;

import com.cc.jzlibrary.BaseRequest;

public class AddVideoPvRequest extends BaseRequest {
    @SerializedName("v_id")
    public int vId;

    public void setvId(int vId) {
        this.vId = vId;
    }
}
