package app.bridge;

import c.k.a.e_2;

import com.brabezo.www.app.video.VideoAccount;

/**
 * Converts a video account to and from text. A new converter is built on every call and none is
 * kept.
 */
public class VideoAccountJson {
    public VideoAccount fromJson(String jsonStr) {
        e_2 gson = new e_2();
        return gson.a(jsonStr, VideoAccount.class);
    }

    public String toJson(VideoAccount account) {
        e_2 gson = new e_2();
        return gson.a(account);
    }
}
