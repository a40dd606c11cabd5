// Stand-in for the Aliyun player's TrackInfo (com.aliyun.player.nativeclass, not served here): one rendition of a media, with its index, VOD definition (e.g. "FD") and format (e.g. "mp4").
package com.aliyun.player.nativeclass;

public class TrackInfo {
    int index;
    String vodDefinition;
    String vodFormat;

    public TrackInfo() {
    }

    public int getIndex() {
        return index;
    }

    public String getVodDefinition() {
        return vodDefinition;
    }

    public String getVodFormat() {
        return vodFormat;
    }
}
