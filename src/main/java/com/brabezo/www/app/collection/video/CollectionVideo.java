/*
 * Gson model of one collected video: the video details under "info_arr" and the collected item's
 * id under "info_id".
 */
package com.brabezo.www.app.collection.video;

import com.google.gson.annotations.SerializedName;

import com.brabezo.www.app.video.brief.Video;

public class CollectionVideo {
    @SerializedName("info_arr")
    public Video infoArr;
    @SerializedName("info_id")
    public int infoId;

    public Video getInfoArr() {
        return infoArr;
    }

    public int getInfoId() {
        return infoId;
    }
}
