package com.brabezo.www.app.collection.video;

import c.k.a.v.c_2;

import com.brabezo.www.app.video.brief.Video;

/**
 * infoArr holds what playback needs; infoId is the value that uncollect requests send.
 */
public class CollectionVideo {
    @c_2("info_arr")
    public Video infoArr;
    @c_2("info_id")
    public int infoId;

    public Video getInfoArr() {
        return infoArr;
    }

    public int getInfoId() {
        return infoId;
    }
}
