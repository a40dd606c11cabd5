/*
 * Playback block holding a PlayAuth string, a RequestId and a nested VideoMeta, read from
 * PascalCase keys; Video uses this shape for both front_arr and vod_arr.
 */
package com.brabezo.www.app.video.brief;

import com.google.gson.annotations.SerializedName;

public class Vod {
    @SerializedName("PlayAuth")
    public String playAuth;
    @SerializedName("RequestId")
    public String requestId;
    @SerializedName("VideoMeta")
    public VideoMeta videoMeta;

    public String getPlayAuth() {
        return this.playAuth;
    }

    public String getRequestId() {
        return this.requestId;
    }

    public VideoMeta getVideoMeta() {
        return this.videoMeta;
    }
}
