package com.brabezo.www.app.video.vip.play;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the view-count answer: the video's play count after this view.
 */
public class VideoPv {
    @SerializedName("count")
    public int count;

    public int getCount() {
        return count;
    }
}
