// Stand-in for the Aliyun player's MediaInfo (com.aliyun.player.nativeclass, not served here): the tracks of a prepared media and its duration in ms.
package com.aliyun.player.nativeclass;

import java.util.ArrayList;
import java.util.List;

public class MediaInfo {
    final List<TrackInfo> trackInfos = new ArrayList<>();
    long duration;

    public List<TrackInfo> getTrackInfos() {
        return trackInfos;
    }

    public long getDuration() {
        return duration;
    }
}
