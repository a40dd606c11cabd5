package app.gesture;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.player.core.PlayerApi;

/**
 * A full-size layer of VideoPlayController. Each layer is handed the player in use, or null when
 * the player is released.
 */
public class OverlayView extends RelativeLayout {
    public PlayerApi videoPlaySdk;

    public OverlayView(Context context) {
        super(context);
    }

    /**
     * Adds this layer on top of the parent's children, filling the parent.
     */
    public void attach(ViewGroup parent) {
        parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setVideoPlaySdk(PlayerApi videoPlaySdk) {
        this.videoPlaySdk = videoPlaySdk;
    }

    public PlayerApi getVideoPlaySdk() {
        return videoPlaySdk;
    }
}
