/*
 * Overlay that watches an attached player and turns its state into two listener calls: a status
 * notification when playback completes, and a one-time notice when rendering starts.
 */
package app.gesture;

import android.content.Context;
import media.player.control.PlayState;
import app.player.core.PlayerApi;

public class StatusPluginView extends OverlayView {
    public StatusListener statusListener;
    public PlayStartListener playStartListener;

    public StatusPluginView(Context context) {
        super(context);
    }

    @Override
    public void setVideoPlaySdk(PlayerApi videoPlaySdk) {
        super.setVideoPlaySdk(videoPlaySdk);
        // With a null player, only the superclass is updated and no observers are added.
        if (videoPlaySdk != null) {
            videoPlaySdk.getPlayState().addObserver(new Observer2<PlayState>() {
                @Override
                public void onChanged(ObservableValue<PlayState> observable, PlayState value) {
                    switch (value) {
                        case PLAY_COMPLETE:
                            // Posted to the view's message queue, so the listener runs later on
                            // the UI thread, and the field is read at run time, not when
                            // completion was observed.
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    if (statusListener != null) {
                                        statusListener.onStatusChanged();
                                    }
                                }
                            });
                            break;
                    }
                }

            });
            videoPlaySdk.getRenderingStartState().addObserver(new Observer2<Boolean>() {
                @Override
                public void onChanged(ObservableValue<Boolean> observable, Boolean value) {
                    if (value) {
                        if (playStartListener != null) {
                            playStartListener.onPlayStart();
                            // Cleared after the first true value, so later rendering starts do
                            // nothing until setOnPlayStartListener is called again.
                            playStartListener = null;
                        }
                    }
                }
            });
        }
    }

    public void setOnStatusListener(StatusListener statusListener) {
        this.statusListener = statusListener;
    }

    public void setOnPlayStartListener(PlayStartListener playStartListener) {
        this.playStartListener = playStartListener;
    }
}
