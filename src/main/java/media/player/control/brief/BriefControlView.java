/*
 * Shows a compact control overlay with a play-state button and a back button over the player.
 * bindSdk observes the player's play state to show, hide or schedule hiding of the controls and to
 * swap the button icon. Taps on the overlay toggle the controls, and any show started by a tap
 * hides again after 2000 ms through hideControlsTask. The showPlayStatus flag blocks showControls
 * once the back button has been pressed.
 */
package media.player.control.brief;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.api.ToastUtil;
import app.res.drawable.DrawableRes;
import app.res.drawable.LayoutIds;
import app.res.drawable.StringIds;
import app.res.drawable.ViewIds;
import media.player.control.PlayState;
import app.gesture.BaseControlView;
import app.gesture.LockListener;
import app.gesture.ObservableValue;
import app.gesture.Observer2;
import app.player.core.PlayerApi;

public class BriefControlView extends BaseControlView implements View.OnClickListener {
    public boolean controlsVisible;
    public ImageView playStateButton;
    public boolean showPlayStatus = true;

    public BriefControlView(Context context) {
        super(context);
        inflate(context, LayoutIds.layout_control_brief, this);
        this.playStateButton = findViewById(ViewIds.iv_play_state);
        this.playStateButton.setOnClickListener(this);
        findViewById(ViewIds.back_imageView).setOnClickListener(this);
        setClickable(true);
        setOnClickListener(this);
        // The hideControlsTask field is initialized before this body runs, so the removeCallbacks
        // call inside hideControls has a real task to remove.
        hideControls();
    }

    @Override
    public void onProgressTick(long position) {
    }

    @Override
    public void bindSdk(PlayerApi sdk) {
        super.bindSdk(sdk);
        if (sdk == null) {
            return;
        }
        sdk.getPlayState().addObserver(new Observer2<PlayState>() {
            @Override
            public void onChanged(ObservableValue<PlayState> observableValue, PlayState playState) {
                // Visibility follows the state: DEFAULT hides, PLAY_PAUSE shows, and playing or
                // loading starts the 2-second hide. PLAY_COMPLETE leaves visibility as it is, and
                // PLAY_ERROR also shows a toast. Every state then updates the icon.
                switch (playState) {
                    case DEFAULT:
                        hideControls();
                        break;
                    case PLAY_PAUSE:
                        showControls();
                        break;
                    case PLAY_ING:
                    case LOAD_ING:
                        scheduleHide();
                        break;
                    case PLAY_COMPLETE:
                        break;
                    case PLAY_ERROR:
                        ToastUtil.getInstance().show(StringIds.play_error);
                        break;
                }
                updatePlayState(BriefControlView.this, playState);
            }
        });
    }

    /** Hides every child of the root view except the back button. */
    @Override
    public void hideControls() {
        // Cancelling any pending hide first keeps a queued task from running again after this
        // explicit hide.
        removeCallbacks(hideControlsTask);
        ViewGroup rootView = findViewById(ViewIds.root_view);
        for (int i = 0; i < rootView.getChildCount(); i++) {
            View child = rootView.getChildAt(i);
            // The back button stays visible so the user can always leave, even while the other
            // controls are hidden.
            if (child.getId() != ViewIds.back_imageView) {
                child.setVisibility(GONE);
            }
        }
        this.controlsVisible = false;
    }

    @Override
    public LinearLayout getControlLayout() {
        return null;
    }

    @Override
    public RelativeLayout getInfoLayout() {
        return null;
    }

    @Override
    public int getGestureBottomPadding() {
        return 0;
    }

    @Override
    public boolean isPortraitLocked() {
        return false;
    }

    @Override
    public void setOnLockListener(LockListener listener) {
    }

    @Override
    public void setPortraitLockEnable(boolean enable) {
    }

    @Override
    public void onLockChanged() {
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public boolean isControlsShown() {
        return this.controlsVisible;
    }

    @Override
    public void showControls() {
        // After setShowPausePlayStatus(false), every path that shows the controls does nothing,
        // including taps and the PLAY_PAUSE state.
        if (!showPlayStatus) {
            return;
        }
        removeCallbacks(hideControlsTask);
        ViewGroup rootView = findViewById(ViewIds.root_view);
        for (int i = 0; i < rootView.getChildCount(); i++) {
            View child = rootView.getChildAt(i);
            child.setVisibility(VISIBLE);
        }
        this.controlsVisible = true;
    }

    @Override
    public void scheduleHide() {
        // Removing before posting keeps at most one pending hide, so each call restarts the 2000
        // ms timer.
        removeCallbacks(this.hideControlsTask);
        postDelayed(this.hideControlsTask, 2000);
    }

    public Runnable hideControlsTask = new Runnable() {
        @Override
        public void run() {
            hideControls();
        }
    };

    public static void updatePlayState(BriefControlView view, PlayState state) {
        view.updatePlayIcon(state);
    }

    public final void updatePlayIcon(PlayState state) {
        switch (state) {
            case DEFAULT:
            case PLAY_COMPLETE:
            case PLAY_ERROR:
            case PLAY_PAUSE:
                // Paused, default, complete and error states share the ic_pause_brief image, while
                // playing and loading use ic_play_brief.
                this.playStateButton.setImageResource(DrawableRes.ic_pause_brief);
                break;
            case PLAY_ING:
            case LOAD_ING:
                this.playStateButton.setImageResource(DrawableRes.ic_play_brief);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v == this) {
            // A tap on the overlay itself toggles the controls, and showing them always starts the
            // auto-hide timer.
            if (isControlsShown()) {
                hideControls();
            } else {
                showControls();
                scheduleHide();
            }
        } else if (v.getId() == ViewIds.iv_play_state) {
            PlayerApi sdk = getVideoPlaySdk();
            if (sdk == null) {
                return;
            }
            PlayState state = sdk.getPlayState().getValue();
            // The action depends on the current state: start from DEFAULT, resume from pause,
            // restart after completion and retry after an error. Any other state, such as playing
            // or loading, pauses.
            if (state == PlayState.DEFAULT) {
                getVideoPlaySdk().start();
            } else if (state == PlayState.PLAY_PAUSE) {
                getVideoPlaySdk().resume();
            } else if (state == PlayState.PLAY_COMPLETE) {
                getVideoPlaySdk().restart();
            } else if (state == PlayState.PLAY_ERROR) {
                getVideoPlaySdk().retry();
            } else {
                getVideoPlaySdk().pause();
            }
        } else if (v.getId() == ViewIds.back_imageView) {
            // Disabling the play status first hides the controls and keeps them hidden while the
            // activity finishes.
            setShowPausePlayStatus(false);
            ((Activity) getContext()).finishAfterTransition();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // This drops a pending hide so the task does not run after the view leaves the window.
        removeCallbacks(hideControlsTask);
    }

    public void setShowPausePlayStatus(boolean show) {
        showPlayStatus = show;
        if (!show) {
            hideControls();
        }
    }
}
