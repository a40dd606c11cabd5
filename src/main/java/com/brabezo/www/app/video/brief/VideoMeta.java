/*
 * Media details nested in a Vod (id, title, status, duration and cover address), read from
 * PascalCase keys, unlike the snake_case keys of Video. It has getters only, so values come from
 * deserialization or direct field writes.
 */
package com.brabezo.www.app.video.brief;

import com.google.gson.annotations.SerializedName;

public class VideoMeta {

    @SerializedName("VideoId")
    public String videoId;
    @SerializedName("Title")
    public String title;
    @SerializedName("Status")
    public String status;
    @SerializedName("Duration")
    public double duration;
    @SerializedName("CoverURL")
    public String coverurl;

    public String getCoverurl() {
        return this.coverurl;
    }

    public double getDuration() {
        return this.duration;
    }

    public String getStatus() {
        return this.status;
    }

    public String getTitle() {
        return this.title;
    }

    public String getVideoId() {
        return this.videoId;
    }
}
