// Stand-in for the Aliyun player's VidAuth (com.aliyun.player.source, not served here): a VOD video id with its play auth. With no VOD service here, the stand-in plays the media the play auth names: a URL or file path, or "DEF=URL" entries separated by spaces (one track each, e.g. "FD=http://h/a.mp4 SD=http://h/b.mp4").
package com.aliyun.player.source;

public class VidAuth {
    private String vid;
    private String playAuth;

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getPlayAuth() {
        return playAuth;
    }

    public void setPlayAuth(String playAuth) {
        this.playAuth = playAuth;
    }
}
