/*
 * Pairs a player TrackInfo with a display name. The name stays null until setName is called, and
 * DefinitionPopup shows it as a row label.
 */
package app.gesture;

import com.aliyun.player.nativeclass.TrackInfo;

public class TrackItem {
    public String name;
    public TrackInfo trackInfo;

    public TrackItem(TrackInfo trackInfo) {
        this.trackInfo = trackInfo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public TrackInfo getTrackInfo() {
        return trackInfo;
    }
}
