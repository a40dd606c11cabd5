/*
 * Playback control overlay: it inflates the control layout, wires its buttons and seek bar, and
 * mirrors player state from PlayerApi's ObservableValue fields into the icons, time labels and
 * progress bar. showControls, hideControls and a shared five-second hide task drive the visibility
 * of the control children, and lock mode leaves only the lock button showing. Layout follows the
 * activity's requested orientation: updateLayoutForOrientation moves two operation layouts between
 * portrait and landscape containers and reruns on each configuration change. A definition popup
 * lists TrackInfo tracks and hands the chosen one to the player.
 */
package app.gesture;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.api.ToastUtil;
import app.media.player.DimenIds;
import app.res.drawable.DrawableRes;
import app.res.drawable.LayoutIds;
import app.res.drawable.StringIds;
import app.res.drawable.ViewIds;
import media.player.control.PlayState;
import media.player.control.TimeFormatter;
import app.player.core.PlayerApi;
import app.player.aliyun.TrackSelector;
import com.aliyun.player.nativeclass.TrackInfo;
import com.cc.videoplay.controller.VideoPlayController;
import com.cc.videoplay.controller.plugins.PlayProgressView;
import app.time.Tracker;

import java.util.ArrayList;
import java.util.List;

public class LongVideoControlView extends BaseControlView implements View.OnClickListener {
    public String tag = "LongVideoControlPluginsView";
    public Activity activity;
    public ImageView playStateButton;
    public TextView currentPositionView;
    public TextView durationView;
    public PlayProgressView progressView;
    public RelativeLayout infoLayout;

    /**
     * Cleared while the user drags the seek bar, so position updates from the player do not move
     * the thumb under the finger; set again when tracking stops.
     */
    public boolean progressUpdatable = true;

    public boolean controlsVisible = true;

    /**
     * While true, showControls reveals only the lock button and onKeyUp consumes every key,
     * including back.
     */
    public boolean locked = false;
    public ImageView lockButton;
    public LockListener lockListener;
    public boolean portraitLockEnabled = false;

    public ImageView screenModeButton;

    public LinearLayout controlLayout;

    public TextView definitionView;
    public DefinitionPopup qualityPopup;
    public TrackSelector trackHelper = new TrackSelector();


    public LongVideoControlView(Context context) {
        super(context);
        // The context must be an Activity: it is cast here, and its requested orientation drives
        // layout and back handling.
        activity = (Activity) context;

        // Inflates with this view as parent, so the findViewById calls below search the inflated
        // children.
        RelativeLayout.inflate(context, LayoutIds.layout_control, this);

        playStateButton = findViewById(ViewIds.iv_play_state);
        playStateButton.setOnClickListener(this);
        findViewById(ViewIds.iv_play_next).setOnClickListener(this);
        findViewById(ViewIds.selectIndexTextView).setOnClickListener(this);

        currentPositionView = findViewById(ViewIds.tv_current_position);
        durationView = findViewById(ViewIds.tv_duration);
        progressView = findViewById(ViewIds.sb_progress);
        infoLayout = findViewById(ViewIds.layout_info);
        // Dragging seeks continuously: each progress change seeks the player and updates the time
        // label, while start and stop tracking gate position updates and the hide timer.
        progressView.setOnSeekBarChangeListener(new PlayProgressView.OnSeekBarChangeListener() {
            @Override
            public void onStopTracking(PlayProgressView playProgressView) {
                progressUpdatable = true;
                // After playback completes the hide timer is not restarted, so the controls stay
                // up.
                if (getVideoPlaySdk() != null && getVideoPlaySdk().getPlayState().getValue() != PlayState.PLAY_COMPLETE) {
                    resetHideTimer();
                }
            }

            @Override
            public void onProgressChanged(PlayProgressView playProgressView, double rate) {
                if (getVideoPlaySdk() != null) {
                    // The rate is truncated to a long and used directly as both the seek position
                    // and the displayed time.
                    getVideoPlaySdk().seekTo((long) rate);
                }
                currentPositionView.setText(TimeFormatter.formatTime((long) rate));
            }

            @Override
            public void onStartTracking(PlayProgressView playProgressView) {
                progressUpdatable = false;
                showControls();
            }
        });

        lockButton = findViewById(ViewIds.iv_lock);
        lockButton.setOnClickListener(this);
        screenModeButton = findViewById(ViewIds.iv_screen_mode);
        screenModeButton.setOnClickListener(this);
        findViewById(ViewIds.view_back).setOnClickListener(this);

        controlLayout = findViewById(ViewIds.layout_control);

        definitionView = findViewById(ViewIds.definitionTextView);
        // Starts empty and hidden; the TrackInfo observer fills the text, and landscape shows it
        // only when isDefinitionVisible is true.
        definitionView.setText("");
        definitionView.setVisibility(GONE);
        definitionView.setOnClickListener(this);

        findViewById(ViewIds.iv_download).setOnClickListener(this);
        // portraitLockEnabled is still false at this point, so in portrait the lock button starts
        // hidden.
        updateLayoutForOrientation();
    }

    /**
     * Returns false here, as do the next, select-index and download hooks below, so those views
     * are not shown by updateLayoutForOrientation unless overridden.
     */
    public boolean isDefinitionVisible() {
        return false;
    }

    public boolean isNextVisible() {
        return false;
    }

    public boolean isSelectIndexVisible()
    {
        return false;
    }

    public void onSelectIndexClick()
    {

    }
    public void onNextClick() {
    }

    public boolean isDownloadVisible() {
        return false;
    }

    public void onDownloadClick() {
    }

    /**
     * Called once for each TrackItem built for the quality popup, after its name is set and before
     * it joins the list.
     */
    public void onTrackItemReady(TrackItem item) {
    }

    @Override
    public void setVideoPlaySdk(PlayerApi videoPlaySdk) {
        super.setVideoPlaySdk(videoPlaySdk);
        // A null player is still passed to the superclass, but no observers are registered.
        if (videoPlaySdk == null) {
            return;
        }
        // Default, paused and completed states show the controls and cancel auto-hide, loading and
        // playing restart the five-second timer, and an error shows a toast; every state then
        // updates the play button icon.
        videoPlaySdk.getPlayState().addObserver(new Observer2<PlayState>() {
            @Override
            public void onChanged(ObservableValue<PlayState> observable, PlayState playState) {
                switch (playState) {
                    case DEFAULT:
                    case PLAY_PAUSE:
                    case PLAY_COMPLETE:
                        showControls();
                        break;
                    case LOAD_ING:
                    case PLAY_ING:
                        resetHideTimer();
                        break;
                    case PLAY_ERROR:
                        ToastUtil.getInstance().show(StringIds.play_error);
                        break;
                }

                updatePlayState(playState);
            }
        });

        videoPlaySdk.getDurationState().addObserver(new Observer2<Long>() {
            @Override
            public void onChanged(ObservableValue<Long> observable, Long value) {
                // The duration state sets only the bar's secondary maximum; the total-time label
                // and the primary maximum come from the buffered-position state below.
                progressView.setSecondaryMaxValue(value.floatValue());
                Tracker.log(tag, "playProgressView.setSecondaryMaxValue() = " + value.floatValue());
            }
        });

        videoPlaySdk.getCurrentPositionState().addObserver(new Observer2<Long>() {
            @Override
            public void onChanged(ObservableValue<Long> observable, Long value) {
                if (!progressUpdatable) {
                    return;
                }
                currentPositionView.setText(TimeFormatter.formatTime(value.longValue()));
                // The bar takes an int, so the Long is narrowed with intValue, and values above
                // Integer.MAX_VALUE would wrap.
                progressView.setProgress(value.intValue());
                Tracker.log(tag, "playProgressView.setProgress() = " + value.floatValue());
            }
        });

        videoPlaySdk.getClampedPosition().addObserver(new Observer2<Long>() {
            @Override
            public void onChanged(ObservableValue<Long> observable, Long value) {
                progressView.setSecondaryProgress(value.intValue());
                Tracker.log(tag, "playProgressView.setSecondaryProgress() = " + value.floatValue());
            }
        });

        videoPlaySdk.getBufferedPositionState().addObserver(new Observer2<Long>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onChanged(ObservableValue<Long> observable, Long value) {
                // The buffered-position value is what the total-time label shows and becomes the
                // bar's maximum, with 0 as the minimum.
                durationView.setText(TimeFormatter.formatTime(value.longValue()));

                progressView.setMaxValue(0.0F, value.longValue());
                Tracker.log(tag, "playProgressView.setAbsoluteMinMaxValue() = " + value);
                videoPlaySdk.getCurrentPositionState().reapplyValue();

            }
        });

        videoPlaySdk.getTrackListState().addObserver(new Observer2<ArrayList<Object>>() {
            @Override
            public void onChanged(ObservableValue<ArrayList<Object>> observable, ArrayList<Object> value) {

            }
        });

        videoPlaySdk.getTrackInfoState().addObserver(new Observer2<Object>() {
            @Override
            public void onChanged(ObservableValue<Object> observable, Object value) {
                // Null or any non-TrackInfo value is ignored; otherwise the label shows
                // trackHelper's definition name for the track.
                if (!(value instanceof TrackInfo)) {
                    return;
                }
                TrackInfo trackInfo = (TrackInfo) value;
                String name = trackHelper.getDefinitionName(trackInfo);
                definitionView.setText(name);
            }
        });
    }

    /**
     * Forwards the popup's chosen track to selectTrack; with no player attached, the selection is
     * dropped.
     */
    public void setDisplayTarget(Object target) {
        PlayerApi player = getVideoPlaySdk();
        if (player == null) {
            return;
        }
        player.selectTrack(target);
    }

    /**
     * Only changes the icon and notifies the listener; the caller refreshes visibility, as onClick
     * does with showControls.
     */
    @Override
    public void unlock() {
        locked = false;
        lockButton.setImageResource(DrawableRes.ic_screen_unlock);
        if (lockListener != null) {
            lockListener.onUnlock();
        }
    }

    public void lock() {
        locked = true;
        lockButton.setImageResource(DrawableRes.ic_screen_lock);
        if (lockListener != null) {
            lockListener.onLock();
        }
    }

    @Override
    public void setOnLockListener(LockListener listener) {
        lockListener = listener;
    }

    @Override
    public void setPortraitLockEnable(boolean enable) {
        portraitLockEnabled = enable;
        lockButton.setEnabled(enable);
        lockButton.setVisibility(enable ? VISIBLE : GONE);
    }

    /**
     * The icon shows what a tap would do: play while idle, paused, finished or failed, and pause
     * while playing or loading; any other state leaves it unchanged.
     */
    public final void updatePlayState(PlayState state) {
        switch (state) {
            case DEFAULT:
            case PLAY_PAUSE:
            case PLAY_COMPLETE:
            case PLAY_ERROR:
                playStateButton.setImageResource(DrawableRes.ic_play_state_play);
                break;
            case PLAY_ING:
            case LOAD_ING:
                playStateButton.setImageResource(DrawableRes.ic_play_state_pause);
                break;
        }
    }

    @Override
    public void hideControls() {
        // Cancels any pending auto-hide, hides every child of root_view, and dismisses the quality
        // popup if one was created.
        removeCallbacks(hideControlsTask);
        ViewGroup controls = findViewById(ViewIds.root_view);
        for (int i = 0; i < controls.getChildCount(); i++) {
            View controlView = controls.getChildAt(i);
            controlView.setVisibility(GONE);
        }

        controlsVisible = false;
        if (qualityPopup != null) {
            qualityPopup.dismiss();
        }
    }

    @Override
    public void showControls() {
        // Cancelling the pending hide means controls shown here stay until resetHideTimer or
        // hideControls runs.
        removeCallbacks(hideControlsTask);
        ViewGroup controls = findViewById(ViewIds.root_view);
        for (int i = 0; i < controls.getChildCount(); i++) {
            View controlView = controls.getChildAt(i);
            // When locked, everything but the lock button is hidden, and a disabled lock button is
            // hidden in every case. For example, locked with an enabled lock button shows only
            // that button; unlocked with a disabled one shows all but it.
            int visibility = locked && controlView != lockButton ? GONE : VISIBLE;
            if (!lockButton.isEnabled() && controlView == lockButton) {
                visibility = GONE;
            }
            controlView.setVisibility(visibility);
        }
        controlsVisible = true;
    }

    @Override
    public boolean isControlsVisible() {
        return controlsVisible;
    }

    @Override
    public boolean isLocked() {
        return locked;
    }

    @Override
    public boolean isGestureEnabled() {
        return true;
    }

    @Override
    public void seekTo2(long position) {
        if (getVideoPlaySdk() == null) {
            return;
        }
        getVideoPlaySdk().seekTo(position);
    }

    @Override
    public LinearLayout getControlLayout() {
        return controlLayout;
    }

    @Override
    public int getGestureBottomPadding() {
        return (int) getResources().getDimension(DimenIds.control_height);
    }

    @Override
    public RelativeLayout getInfoLayout() {
        return infoLayout;
    }

    @Override
    public void resetHideTimer() {
        // Removing first keeps at most one hide pending, so repeated calls push the deadline to
        // five seconds after the latest call.
        removeCallbacks(hideControlsTask);
        postDelayed(hideControlsTask, 5000);
    }

    /**
     * A single shared instance; removeCallbacks in the show, hide and reset methods cancels it
     * only because they all pass this same object.
     */
    public Runnable hideControlsTask = new Runnable() {
        @Override
        public void run() {
            hideControls();
        }
    };

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.iv_play_state) {
            PlayerApi api = getVideoPlaySdk();
            if (api == null) {
                return;
            }
            // The tap follows the current state: start from default, resume from pause, restart or
            // resume after completion, retry after an error, otherwise pause.
            PlayState playState = api.getPlayState().getValue();
            if (playState == PlayState.DEFAULT) {
                getVideoPlaySdk().start();
            } else if (playState == PlayState.PLAY_PAUSE) {
                getVideoPlaySdk().resume();
            } else if (playState == PlayState.PLAY_COMPLETE) {
                //播放位置未知或已到结尾时重新开始，否则继续播放
                if (api.getCurrentPositionState().getValue() == null || api.getBufferedPositionState().getValue() == null) {
                    // Long.equals compares values, so the checks below match equal positions held
                    // in distinct boxed objects. For example, current 60000 with buffered 60000
                    // restarts; current 30000 with buffered 60000 and duration 60000 resumes; a
                    // duration of 0 never triggers a restart.
                    getVideoPlaySdk().restart();
                } else if (api.getCurrentPositionState().getValue().equals(api.getBufferedPositionState().getValue())
                        || (api.getDurationState().getValue() != null && api.getDurationState().getValue() > 0 && api.getDurationState().getValue().equals(api.getCurrentPositionState().getValue()))) {
                    getVideoPlaySdk().restart();
                } else {
                    getVideoPlaySdk().resume();
                }
            } else if (playState == PlayState.PLAY_ERROR) {
                getVideoPlaySdk().retry();
            } else {
                // Reached for playing, loading or a null state, since none of the branches above
                // match them.
                getVideoPlaySdk().pause();
            }
        } else if (id == ViewIds.iv_screen_mode) {
            if (getVideoPlaySdk() == null) {
                return;
            }
            resetHideTimer();
            // The orientation switch is delegated to a VideoPlayController parent; with any other
            // parent, the tap only resets the hide timer.
            if (getParent() instanceof VideoPlayController) {
                ((VideoPlayController) getParent()).toggleScreenOrientation();
            }
        } else if (id == ViewIds.iv_lock) {
            if (isLocked()) {
                unlock();
            } else {
                lock();
            }

            // Showing after the toggle applies the new lock rule to visibility, and the timer then
            // hides everything after five seconds.
            showControls();
            resetHideTimer();
        } else if (id == ViewIds.view_back) {
            // Reuses the back-key path with a null event. When locked it is consumed and nothing
            // happens; in landscape it clicks the screen-mode button; otherwise the superclass
            // result decides whether the activity finishes.
            boolean success = this.onKeyUp(KeyEvent.KEYCODE_BACK, null);
            if (!success) {
                ((Activity) getContext()).finishAfterTransition();
            }
        } else if (id == ViewIds.definitionTextView) {
            resetHideTimer();
            // The popup is created once and reused, and its selection callback forwards the chosen
            // target to setDisplayTarget.
            if (qualityPopup == null) {
                qualityPopup = new DefinitionPopup(getContext()) {
                    @Override
                    public void onItemSelected(Object target) {
                        super.onItemSelected(target);
                        setDisplayTarget(target);
                    }
                };
            }
            PlayerApi player = getVideoPlaySdk();
            if (player != null) {
                TrackSelector trackHelper = new TrackSelector();
                List<TrackItem> list = new ArrayList<>();
                // The list is rebuilt from the player's current track list on every tap, keeping
                // only TrackInfo entries.
                ArrayList<Object> tracks = player.getTrackListState().getValue();
                for (int i = 0; i < tracks.size(); i++) {
                    Object track = tracks.get(i);
                    if (!(track instanceof TrackInfo)) {
                        continue;
                    }
                    TrackItem trackItem = new TrackItem((TrackInfo) track);
                    String name = trackHelper.getDefinitionName(trackItem.getTrackInfo());
                    // Tracks for which isSdState returns true get " VIP" appended to their name.
                    if (trackHelper.isSdState(trackItem)) {
                        name = name + " VIP";
                    }
                    trackItem.setName(name);
                    onTrackItemReady(trackItem);
                    list.add(trackItem);
                }
                qualityPopup.setDefinitions(list);
            }

            int[] location = new int[2];
            v.getLocationInWindow(location);
            // Centers the popup over the button: for a button at x 800 that is 100 wide, with an
            // item width of 160, x is 800 + 50 - 80 = 770. With BOTTOM gravity, the y offset is
            // measured up from the window's bottom edge.
            int x = location[0] + definitionView.getWidth() / 2 - qualityPopup.getItemWidth() / 2;
            qualityPopup.showAtLocation(definitionView, Gravity.BOTTOM | Gravity.LEFT, x, definitionView.getHeight());
        } else if(id == ViewIds.iv_play_next)
        {
            onNextClick();
        }else if(id == ViewIds.selectIndexTextView)
        {
            onSelectIndexClick();
        }else if (id == ViewIds.iv_download) {
            onDownloadClick();
        }
    }

    /**
     * Uses the requested orientation, not the current configuration, so any other requested value,
     * such as unspecified, changes nothing.
     */
    public final void updateLayoutForOrientation() {
        if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            if (!portraitLockEnabled) {
                // Portrait hides the lock button unless portrait locking was turned on through
                // setPortraitLockEnable.
                lockButton.setEnabled(false);
                lockButton.setVisibility(GONE);
            }
            screenModeButton.setImageResource(DrawableRes.ic_screen_mode_large);
            definitionView.setVisibility(GONE);
            findViewById(ViewIds.iv_play_next).setVisibility(GONE);
            findViewById(ViewIds.selectIndexTextView).setVisibility(GONE);
            findViewById(ViewIds.iv_download).setVisibility(isDownloadVisible() ? VISIBLE : GONE);

            ViewGroup operationLayout0 = findViewById(ViewIds.operationLayout0);
            // The parent-id check means the layouts move only when they are not already in the
            // target container, so repeated calls in one orientation skip the move.
            if (operationLayout0.getParent() instanceof View && ((View) operationLayout0.getParent()).getId() != ViewIds.portraitOperationLayout) {
                ViewGroup portraitView = findViewById(ViewIds.portraitOperationLayout);
                ((ViewGroup) operationLayout0.getParent()).removeView(operationLayout0);
                // operationLayout0 goes to index 0 and operationLayout1 to index 2, so the
                // portrait container must already hold at least one other child, or addView at
                // index 2 throws.
                portraitView.addView(operationLayout0, 0);

                ViewGroup operationLayout1 = findViewById(ViewIds.operationLayout1);
                ((ViewGroup) operationLayout1.getParent()).removeView(operationLayout1);
                portraitView.addView(operationLayout1, 2);

                ViewGroup progressLayout = findViewById(ViewIds.progressLayout);
                progressLayout.setPadding(0, 0, 0, 0);
            }
        } else if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            lockButton.setEnabled(true);
            lockButton.setVisibility(VISIBLE);
            screenModeButton.setImageResource(DrawableRes.ic_screen_mode_small);
            // Landscape shows the definition, next and select-index views only when their hooks
            // return true; when a hook returns false, that view keeps its current visibility.
            if (isDefinitionVisible()) {
                definitionView.setVisibility(VISIBLE);
            }

            if (isNextVisible()) {
                findViewById(ViewIds.iv_play_next).setVisibility(VISIBLE);
            }

            if(isSelectIndexVisible())
            {
                findViewById(ViewIds.selectIndexTextView).setVisibility(VISIBLE);
            }
            findViewById(ViewIds.iv_download).setVisibility(isDownloadVisible() ? VISIBLE : GONE);

            ViewGroup operationLayout0 = findViewById(ViewIds.operationLayout0);
            if (operationLayout0.getParent() instanceof View && ((View) operationLayout0.getParent()).getId() != ViewIds.landscapeOperationLayout) {
                ViewGroup landscapeView = findViewById(ViewIds.landscapeOperationLayout);
                ((ViewGroup) operationLayout0.getParent()).removeView(operationLayout0);
                landscapeView.addView(operationLayout0);

                ViewGroup operationLayout1 = findViewById(ViewIds.operationLayout1);
                ((ViewGroup) operationLayout1.getParent()).removeView(operationLayout1);
                // New RelativeLayout parameters pin operationLayout1 to the right edge; the
                // portrait move re-adds it with these same parameters.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                operationLayout1.setLayoutParams(layoutParams);
                landscapeView.addView(operationLayout1);

                ViewGroup progressLayout = findViewById(ViewIds.progressLayout);
                // Converts 15 dp to pixels, for example 30 at density 2.0; portrait sets this
                // padding back to zero.
                int padding = (int) (15 * getResources().getDisplayMetrics().density);
                progressLayout.setPadding(padding, 0, padding, 0);
            }

        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The layout must be redone here because the rules above depend on the activity's current
        // requested orientation.
        updateLayoutForOrientation();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Closes the popup when this view leaves the window, so it is not left showing.
        if (qualityPopup != null) {
            qualityPopup.dismiss();
        }
    }



    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // While locked, every key is consumed, so back can neither leave landscape nor close the
        // screen.
        if (isLocked()) {
            return true;
        }
        // Back in landscape acts like the screen-mode button instead of reaching the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            screenModeButton.performClick();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }
}
