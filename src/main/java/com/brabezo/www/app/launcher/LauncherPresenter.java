/*
 * Presenter for the launch screen. It asks ConfigManager to load, and once loading reports done it
 * posts a call to the view's navigateNext 800 ms later on a Handler it creates on first use.
 * onStateChanged handles lifecycle events: on pause, stop or destroy it finishes the view when the
 * view is an Activity and clears pending callbacks, so a scheduled navigation is cancelled once
 * the screen leaves the foreground.
 */
package com.brabezo.www.app.launcher;

import android.app.Activity;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import core.app.main.common.ConfigManager;
import core.app.main.ui.launcher.LauncherView;

import com.cc.jzlibrary.mvp.BasePresenter;

public class LauncherPresenter extends BasePresenter {
    public Handler handler;
    public LauncherView view;

    public LauncherPresenter(LauncherView view) {
        this.view = view;
    }

    /**
     * Waits for the configuration to load, then notifies the view after a short delay.
     */
    public void launchAfterDelay(){
        ConfigManager.getInstance().load(new ConfigManager.OnLoadedListener() {
            @Override
            public void onLoaded() {
                // A load that completes after the screen was closed must not schedule navigation
                // for an Activity that is going away.
                if (view instanceof Activity && ((Activity)view).isFinishing()){
                    return;
                }
                if (handler == null){
                    handler = new Handler();
                }
                // The no-argument Handler binds to the Looper of the thread running onLoaded, so
                // that thread must have one for the delayed call to run.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.navigateNext();
                    }
                },800);
            }
        });
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner owner, Lifecycle.Event event) {
        super.onStateChanged(owner, event);
        switch (event){
            case ON_PAUSE:
            case ON_STOP:
            case ON_DESTROY:
                if (view instanceof Activity){
                    ((Activity)view).finish();
                }
                if (handler != null){
                    // The null token removes every queued callback and message, including the
                    // pending navigation.
                    handler.removeCallbacksAndMessages(null);
                }
                // Nulled so a load that completes later builds a fresh Handler, unless the screen has finished.
                handler = null;
        }
    }
}
