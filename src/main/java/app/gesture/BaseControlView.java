package app.gesture;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.player.core.PlayerApi;

/**
 * Base of the control layers handed to VideoPlayController.setupControls. The controller speaks
 * show/hide/isShowing/scheduleHide/seekTo/isProgressUpdateEnabled/isActive/deactivate; each maps
 * to the hook the control layers implement.
 */
public abstract class BaseControlView extends OverlayView {

    public BaseControlView(Context context) {
        super(context);
    }

    /**
     * Passes the player to bindSdk, where the layers register their observers.
     */
    @Override
    public void setVideoPlaySdk(PlayerApi videoPlaySdk) {
        bindSdk(videoPlaySdk);
    }

    public void bindSdk(PlayerApi sdk) {
        super.setVideoPlaySdk(sdk);
    }

    public void show() {
        showControls();
    }

    public void hide() {
        hideControls();
    }

    public boolean isShowing() {
        return isControlsVisible();
    }

    public boolean isControlsVisible() {
        return isControlsShown();
    }

    public boolean isControlsShown() {
        return false;
    }

    public void scheduleHide() {
        resetHideTimer();
    }

    public void resetHideTimer() {
    }

    public void seekTo(long position) {
        seekTo2(position);
    }

    public void seekTo2(long position) {
    }

    public boolean isProgressUpdateEnabled() {
        return isGestureEnabled();
    }

    public boolean isGestureEnabled() {
        return false;
    }

    public boolean isActive() {
        return isLocked();
    }

    public void deactivate() {
        unlock();
    }

    public boolean isLocked() {
        return false;
    }

    public void unlock() {
    }

    public void onLockChanged() {
    }

    public void onProgressTick(long position) {
    }

    public boolean isPortraitLocked() {
        return false;
    }

    public boolean isFullScreen() {
        return false;
    }

    public abstract void showControls();

    public abstract void hideControls();

    public abstract LinearLayout getControlLayout();

    public abstract RelativeLayout getInfoLayout();

    public abstract int getGestureBottomPadding();

    public abstract void setOnLockListener(LockListener listener);

    public abstract void setPortraitLockEnable(boolean enable);
}
