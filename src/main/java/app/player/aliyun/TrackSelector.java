/*
 * Maps the VOD definition codes FD, LD and SD to a track choice and to display text. pickTrack
 * chooses the track AliPlayerImpl selects when tracks become ready, and the other methods turn a
 * track or code into fixed labels or test for SD.
 */
package app.player.aliyun;

import android.text.TextUtils;

import com.aliyun.player.nativeclass.TrackInfo;

import app.gesture.TrackItem;

import java.util.List;

public class TrackSelector {

    // prefers the "FD" track, otherwise the first one
    public TrackInfo pickTrack(List<TrackInfo> infoList) {
        TrackInfo result = null;
        // A null or empty list gives null, and onTrackReady then skips selection.
        if (infoList != null && infoList.size() > 0) {
            for (TrackInfo temp : infoList) {
                // TextUtils.equals accepts a null definition and treats it as no match.
                if (TextUtils.equals("FD", temp.getVodDefinition())) {
                    result = temp;
                    break;
                }
            }
            if (result == null) {
                result = infoList.get(0);
            }
        }
        return result;
    }

    /**
     * A null track or null definition becomes the empty string, which getDefinitionLabel maps to
     * "--".
     */
    public String getDefinitionName(TrackInfo trackInfo) {
        String definition = "";
        if (trackInfo != null && trackInfo.getVodDefinition() != null) {
            definition = trackInfo.getVodDefinition();
        }
        return getDefinitionLabel(definition);
    }

    /**
     * definition must not be null, since switching on a null String throws NullPointerException;
     * codes other than FD, LD and SD give "--".
     */
    public String getDefinitionLabel(String definition) {
        String result = "--";
        switch (definition) {
            case "FD":
                result = "清晰";
                break;
            case "LD":
                result = "标清";
                break;
            case "SD":
                result = "高清";
                break;
        }
        return result;
    }

    /**
     * True only when the item and its track are present and the definition is exactly "SD".
     */
    public boolean isSdState(TrackItem trackItem) {
        return trackItem != null &&
                trackItem.getTrackInfo() != null &&
                TextUtils.equals(trackItem.getTrackInfo().getVodDefinition(), "SD");
    }

    /**
     * Anything that is not a TrackInfo, including null, gives false.
     */
    public boolean isSd(Object trackInfo) {
        boolean result = false;
        if (trackInfo instanceof TrackInfo) {
            result = TextUtils.equals(((TrackInfo)trackInfo).getVodDefinition(), "SD");
        }
        return result;
    }

    /**
     * Same codes and null rule as getDefinitionLabel, with longer labels; unknown codes give "--".
     */
    public String getDefinitionResolution(String definition) {
        String result = "--";
        switch (definition) {
            case "FD":
                result = "清晰360P";
                break;
            case "LD":
                result = "标清540p";
                break;
            case "SD":
                result = "高清720p";
                break;
        }
        return result;
    }
}
