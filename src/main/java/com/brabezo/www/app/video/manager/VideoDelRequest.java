package com.brabezo.www.app.video.manager;

import c.k.a.v.c_2;

import com.cc.jzlibrary.BaseRequest;

/**
 * Request for deleting one video, identified by vId.
 */
public class VideoDelRequest extends BaseRequest {
    // 视频id
    @c_2("v_id")
    public int vId;

    public void setvId(int vId) {
        this.vId = vId;
    }
}
