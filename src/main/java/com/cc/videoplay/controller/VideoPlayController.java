/*
 * Video player container that owns a list of overlay plugins and connects them to one player.
 * Three plugins are created in the constructor and survive release. setupControls adds the gesture
 * and control plugins, and setVideoPlaySdk hands the player to every plugin. The order
 * setupControls, then setVideoPlaySdk, then playback calls is needed, and release drops the player
 * so both setup methods work again. Playback methods do nothing while no player is set.
 */
package com.cc.videoplay.controller;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import media.player.control.ValueHolder;
import app.gesture.BaseControlView;
import app.gesture.CoverView;
import app.gesture.FullscreenHelper;
import app.gesture.GestureView;
import app.gesture.LoadingOverlay;
import app.gesture.LockListener;
import app.gesture.OverlayView;
import app.gesture.PlayStartListener;
import app.gesture.SeekListener;
import app.gesture.StatusListener;
import app.gesture.StatusPluginView;
import app.gesture.TexturePlayView;
import app.player.core.PlayerApi;

import java.util.ArrayList;
import java.util.List;

public class VideoPlayController extends RelativeLayout {

    public PlayerApi videoPlaySdk;
    public BaseControlView lockController;
    public GestureView gestureView;
    /**
     * All attached overlays; the first three entries are the permanent plugins that release keeps.
     */
    public List<OverlayView> plugins;
    public TexturePlayView statusPlugin;
    public CoverView coverPlugin;
    public StatusPluginView playerPlugin;

    public ViewGroup videoView;
    public ViewGroup videoViewParent;

    public VideoPlayController(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Keeps the display on while this view is shown.
        setKeepScreenOn(true);
        plugins = new ArrayList<>();
        statusPlugin = new TexturePlayView(context);
        plugins.add(statusPlugin);
        coverPlugin = new CoverView(context);
        plugins.add(coverPlugin);
        playerPlugin = new StatusPluginView(context);
        plugins.add(playerPlugin);
        for (OverlayView listener : plugins) {
            listener.attach(this);
        }
    }

    public void addUiPlugin() {
        OverlayView loadingOverlay = new LoadingOverlay(getContext());
        plugins.add(loadingOverlay);
        loadingOverlay.attach(this);
    }

    public void setupControls(final BaseControlView controlView) {
        // Ignored once a player is set, so controls must be installed before setVideoPlaySdk or
        // after release.
        if (videoPlaySdk != null) {
            return;
        }
        Context context = getContext();
        lockController = controlView;
        gestureView = new GestureView(context);
        gestureView.setOnProgressAdjustListener(new SeekListener() {
            @Override
            public void seekTo(long time) {
                controlView.seekTo(time);
            }
        });
        // A single tap toggles the control view, and when it is shown, schedules it to hide again.
        gestureView.setSingleTapRunnable(new Runnable() {
            @Override
            public void run() {
                if (lockController.isShowing()) {
                    lockController.hide();
                } else {
                    lockController.show();
                    lockController.scheduleHide();
                }
            }
        });
        lockController.setOnLockListener(new LockListener() {
            @Override
            public void onLock() {
                gestureView.setEnable(true);
            }

            @Override
            public void onUnlock() {
                gestureView.setEnable(false);
            }
        });
        gestureView.setGesturePaddingBottom(controlView.getGestureBottomPadding());
        gestureView.setEnableProgressUpdate(controlView.isProgressUpdateEnabled());
        plugins.add(gestureView);
        gestureView.attach(this);

        plugins.add(lockController);
        lockController.attach(VideoPlayController.this);
    }

    public void setGesturePortraitEnable(boolean enable) {
        // gestureView exists only between setupControls and release; outside that window this
        // throws NullPointerException.
        gestureView.setPortraitEnable(enable);
    }

    public void setOnStatusListener(StatusListener listener) {
        playerPlugin.setOnStatusListener(listener);
    }

    public void setOnPlayStartListener(PlayStartListener listener) {
        playerPlugin.setOnPlayStartListener(listener);
    }

    public void setPortraitLockEnable(boolean enable) {
        lockController.setPortraitLockEnable(enable);
    }


    public void setVideoPlaySdk(PlayerApi videoPlaySdk) {
        // A second player is ignored until release clears the current one.
        if (this.videoPlaySdk != null) {
            return;
        }
        this.videoPlaySdk = videoPlaySdk;
        for (OverlayView listener : plugins) {
            listener.setVideoPlaySdk(videoPlaySdk);
        }
        //设置一次数据
        for (ValueHolder valueHolder : videoPlaySdk.getStateList()) {
            // Runs reapplyValue on every state holder only after all plugins have the player, so
            // the plugins are in place when the values are applied again.
            valueHolder.reapplyValue();
        }
    }

    public void destroy() {
        if (videoPlaySdk != null) {
            videoPlaySdk.destroy();
        }
    }

    public void stop() {
        if (videoPlaySdk != null) {
            videoPlaySdk.onPause();
        }
    }

    public void resume() {
        if (videoPlaySdk != null) {
            videoPlaySdk.onResume();
        }
    }

    public void release() {
        if (videoPlaySdk != null) {
            // Pauses first, then returns every state holder to its default and drops its observers
            // before forgetting the player.
            videoPlaySdk.pause();
            for (ValueHolder valueHolder : videoPlaySdk.getStateList()) {
                valueHolder.resetToDefault();
                valueHolder.clearObservers();
            }
            videoPlaySdk = null;
        }
        // Runs even when no player was set, so every plugin, the permanent ones included, loses
        // its player reference.
        for (OverlayView listener : plugins) {
            listener.setVideoPlaySdk(null);
        }
        if (lockController != null && lockController.isActive()) {
            lockController.deactivate();
        }
        lockController = null;
        gestureView = null;
        // Removes every child except the three permanent plugins; i-- offsets the shift after
        // removeView, e.g. with children status, cover, player, A, B: at i = 3 A is removed, i
        // returns to 3 and B is checked next.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != statusPlugin && child != coverPlugin && child != playerPlugin) {
                removeView(child);
                i--;
                plugins.remove(child);
            }
        }
        // Only the listeners are cleared; the player plugin itself stays for the next setup.
        playerPlugin.setOnPlayStartListener(null);
        playerPlugin.setOnStatusListener(null);
    }

    public void reset() {
        if (videoPlaySdk != null) {
            videoPlaySdk.restart();
        }
    }

    public void startPlayback() {
        if (videoPlaySdk != null) {
            videoPlaySdk.start();
        }
    }

    public ImageView getCoverImageView() {
        return coverPlugin.getCoverImageView();
    }

    public RelativeLayout getInfoLayout() {
        // Requires setupControls to have run; lockController is null before it and after release.
        return lockController.getInfoLayout();
    }

    public PlayerApi getVideoPlaySdk() {
        return videoPlaySdk;
    }

    public ViewGroup getVideoView() {
        return videoView;
    }

    public void setVideoView(ViewGroup videoView) {
        this.videoView = videoView;
    }

    public ViewGroup getVideoViewParent() {
        return videoViewParent;
    }

    public void setVideoViewParent(ViewGroup videoViewParent) {
        this.videoViewParent = videoViewParent;
    }

    /**
     * 处理返回按键，全屏切为小屏
     **/
    public boolean handleBack() {
        // Assumes the context is an Activity; any orientation other than portrait, unspecified
        // included, is toggled through the fullscreen helper and the back press is consumed.
        if (((Activity) getContext()).getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            toggleScreenOrientation();
            return true;
        }
        return false;
    }

    /**
     * 旋转屏幕
     **/
    public void toggleScreenOrientation() {
        FullscreenHelper fullscreenHelper = new FullscreenHelper();
        fullscreenHelper.toggleFullscreen((Activity) getContext(), this);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The control view gets the back key first; only if it does not consume it does the
            // orientation check run, and otherwise the default handling applies.
            boolean isConsume = lockController != null ? lockController.onKeyUp(keyCode, event) : false;
            if (isConsume || handleBack()) {
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

}
