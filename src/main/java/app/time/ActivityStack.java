/*
 * Tracks the application's live activities in creation order by hooking lifecycle callbacks: each
 * activity is appended when created and removed when destroyed. The last entry is therefore the
 * most recently created activity still alive, not necessarily the one in front.
 */
package app.time;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity堆栈
 */
public class ActivityStack {

    public static ActivityStack instance = new ActivityStack();
    public List<Activity> activities = new ArrayList<>();

    public static ActivityStack getInstance() {
        return instance;
    }

    public Activity getTopActivity() {
        // Returns null when no activity is tracked.
        if (activities.size() > 0) {
            return activities.get(activities.size() - 1);
        }
        return null;
    }

    /**
     * Classes are compared by their toString text; with several instances of one class, the
     * earliest created is returned.
     */
    public Activity findActivity(Class<?> clazz) {
        for (Activity activity : activities) {
            if (activity.getClass().toString().equals(clazz.toString())) {
                return activity;
            }
        }
        return null;
    }

    public void addActivity(Activity activity) {
        // Keeps the list free of duplicates even if creation is reported twice, for example when
        // register runs more than once.
        if (activities.contains(activity))
            return;
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Only creation and destruction change the list; the other callbacks are left empty.
     */
    public void register(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ActivityStack.getInstance().addActivity(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ActivityStack.getInstance().removeActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }
        });
    }
}
