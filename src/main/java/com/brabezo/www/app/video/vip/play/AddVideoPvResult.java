/*
 * Response whose item key holds a list of VideoPv entries, read through getItem.
 */
package com.brabezo.www.app.video.vip.play;

import com.google.gson.annotations.SerializedName;

import com.cc.jzlibrary.BaseResult;

import java.util.List;

public class AddVideoPvResult extends BaseResult{
    @SerializedName("item")
    public List<VideoPv> item;

    public List<VideoPv> getItem() {
        return item;
    }
}
