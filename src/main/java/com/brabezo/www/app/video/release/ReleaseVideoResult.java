/*
 * Gson mapping of the add-video reply: the "vod_arr" object becomes a Vod and the integer "item"
 * becomes vId. The presenter copies both into an UploadFile.
 */
package com.brabezo.www.app.video.release;

import com.google.gson.annotations.SerializedName;

import com.cc.jzlibrary.BaseResult;

public class ReleaseVideoResult extends BaseResult {
    @SerializedName("vod_arr")
    public Vod vodArr;
    @SerializedName("item")
    public int vId;

    public int getvId() {
        return vId;
    }

    public Vod getVodArr() {
        return vodArr;
    }
}
