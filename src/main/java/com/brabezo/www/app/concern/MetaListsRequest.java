/*
 * Paging request that Gson serializes with two extra integer fields, "type" and "video_type",
 * which subclasses of the video list set through the setters.
 */
package com.brabezo.www.app.concern;

import com.google.gson.annotations.SerializedName;

import com.brabezo.www.other.request.PageRequest;

public class MetaListsRequest extends PageRequest {
    /**
     * 分类
     */
    @SerializedName("type")
    public int type;
    /**
     * 分类
     */
    @SerializedName("video_type")
    public int videoType;



    public void setType(int type) {
        this.type = type;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

}
