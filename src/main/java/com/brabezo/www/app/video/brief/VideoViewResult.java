/*
 * Adds one Video under the JSON key item to whatever BaseResult carries; item stays null if the
 * key is absent.
 */
package com.brabezo.www.app.video.brief;

import com.google.gson.annotations.SerializedName;

import com.cc.jzlibrary.BaseResult;

public class VideoViewResult extends BaseResult {

    @SerializedName("item")
    public Video item;

    public Video getItem() {
        return item;
    }
}
