package com.brabezo.www.app.concern;

import c.k.a.v.c_2;

import com.brabezo.www.other.request.PageRequest;

public class MetaListsRequest extends PageRequest {
    /**
     * 分类
     */
    @c_2("type")
    public int type;
    /**
     * 分类
     */
    @c_2("video_type")
    public int videoType;



    public void setType(int type) {
        this.type = type;
    }

    /**
     * 1 is sent by the brief-video collection list and 2 by the VIP list.
     */
    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

}
