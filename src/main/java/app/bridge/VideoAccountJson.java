/*
 * Converts VideoAccount objects to and from JSON text with Gson, creating a new Gson for each
 * call.
 */
package app.bridge;

import com.google.gson.Gson;

import com.brabezo.www.app.video.VideoAccount;

public class VideoAccountJson {
    public VideoAccount fromJson(String jsonStr) {
        Gson gson = new Gson();
        return gson.fromJson(jsonStr, VideoAccount.class);
    }

    public String toJson(VideoAccount account) {
        Gson gson = new Gson();
        return gson.toJson(account);
    }
}
