/*
 * Gson result type that parses the "item" key into a Vod and returns it from getItem.
 */
package com.brabezo.www.app.video.release;

import com.google.gson.annotations.SerializedName;

import com.cc.jzlibrary.BaseResult;

public class RefreshUploadAuthResult extends BaseResult {
    @SerializedName("item")
    public Vod item;

    public Vod getItem() {
        return item;
    }
}
