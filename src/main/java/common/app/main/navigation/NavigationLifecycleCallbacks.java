/*
 * Activity lifecycle callbacks that log navigation to Tracker under this class's simple name. Each
 * entry carries the activity's full class name: "open" on create (marked "restored" when a saved
 * state is passed), "show" on resume, "leave" on pause and "close" on destroy. Start, stop and
 * save-state do nothing. Logging only happens once the callbacks are registered on the
 * Application.
 */
package common.app.main.navigation;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.time.Tracker;

/**
 * Records the way through the screens: each activity as it is opened, comes to the front, leaves
 * it and is closed.
 */
public class NavigationLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    public String tag = NavigationLifecycleCallbacks.class.getSimpleName();

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Tracker.log(tag, "open " + activity.getClass().getName() + (savedInstanceState != null ? " (restored)" : ""));
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Tracker.log(tag, "show " + activity.getClass().getName());
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Tracker.log(tag, "leave " + activity.getClass().getName());
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Tracker.log(tag, "close " + activity.getClass().getName());
    }
}
