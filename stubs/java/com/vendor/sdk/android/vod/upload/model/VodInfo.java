// Stand-in for the VOD upload client's VodInfo (com.vendor.sdk.android.vod.upload.model, not served here): what the uploaded video is called.
package com.vendor.sdk.android.vod.upload.model;

public class VodInfo {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
