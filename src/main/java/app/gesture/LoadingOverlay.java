/*
 * Shows a loading prompt with a percentage while a PlayerApi reports loading, and hides it
 * otherwise. The view inflates its layout and starts hidden. setVideoPlaySdk subscribes to the
 * player's loading holder, showing the prompt for any value above -1, and to its play state,
 * hiding the prompt on pause, completion or error. A null player just hides the view.
 */
package app.gesture;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.res.drawable.LayoutIds;
import app.res.drawable.StringIds;
import app.res.drawable.ViewIds;
import media.player.control.PlayState;
import app.player.core.PlayerApi;

public class LoadingOverlay extends OverlayView {

    public TextView promptText;

    public LoadingOverlay(Context context) {
        super(context);
        inflate(context, LayoutIds.layout_video_load, this);
        promptText = this.findViewById(ViewIds.tv_load);
        // Stays hidden until the first loading value above -1 arrives.
        this.setVisibility(View.GONE);
    }

    @Override
    public void setVideoPlaySdk(PlayerApi playerApi) {
        super.setVideoPlaySdk(playerApi);
        if (playerApi != null) {
            playerApi.getLoadingState().addObserver(new Observer2<Integer>() {
                @Override
                public void onChanged(ObservableValue<Integer> owner, Integer newValue) {
                    // A value of 35 shows the prompt formatted with "35%". A value of -1, which
                    // AliPlayerImpl sends when loading ends, hides it.
                    if (newValue > -1) {
                        setVisibility(View.VISIBLE);
                        promptText.setText(getResources().getString(
                                StringIds.video_load_prompt, newValue + "%"));
                    } else {
                        setVisibility(GONE);
                    }
                }
            });
            playerApi.getPlayState().addObserver(new Observer2<PlayState>() {
                @Override
                public void onChanged(ObservableValue<PlayState> owner, PlayState newValue) {
                    // PLAY_ING and any other state leave visibility to the loading observer.
                    switch (newValue) {
                        case PLAY_PAUSE:
                        case PLAY_COMPLETE:
                        case PLAY_ERROR:
                            setVisibility(View.GONE);
                            break;
                    }
                }
            });
        } else {
            setVisibility(GONE);
        }
    }
}
