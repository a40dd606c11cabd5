// Stand-in for JPush's JPushInterface (cn.jpush.android.api, not served here): init, debug mode, notification builders, alias/tags kept in SharedPreferences, clearAllNotifications; no push service is reached. deliverNotification lets a test or the start command deliver a push to the app's receiver.
package cn.jpush.android.api;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class JPushInterface {
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";

    private static final String TAG = "JPush";
    private static final String CHANNEL_ID = "jpush_stand_in";
    private static final String PREFS = "jpush_stand_in";

    private static boolean debugMode;
    private static Context appContext;
    private static final Map<Integer, BasicPushNotificationBuilder> builders = new TreeMap<>();
    private static final Set<Integer> shownIds = new HashSet<>();
    private static int nextNotificationId = 1;

    public static void setDebugMode(boolean enable) {
        debugMode = enable;
    }

    public static synchronized void init(Context context) {
        appContext = context.getApplicationContext();
        log("init " + appContext.getPackageName());
    }

    public static synchronized void setPushNotificationBuilder(Integer builderId, BasicPushNotificationBuilder builder) {
        builders.put(builderId, builder);
    }

    /** Keeps the alias (empty clears it). */
    public static void setAlias(Context context, int sequence, String alias) {
        Context app = context.getApplicationContext();
        app.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("alias", alias).apply();
        log("alias = " + alias);
    }

    /** Keeps the tags (replacing the earlier set). */
    public static void setTags(Context context, int sequence, Set<String> tags) {
        Context app = context.getApplicationContext();
        Set<String> kept = tags == null ? new HashSet<String>() : new HashSet<>(tags);
        app.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putStringSet("tags", kept).apply();
        log("tags = " + kept);
    }

    /** Cancels every notification this class has shown. */
    public static synchronized void clearAllNotifications(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            for (int id : shownIds) manager.cancel(id);
        }
        shownIds.clear();
    }

    /**
     * Stand-in only (no push service runs here): delivers a push the way JPush would. Shows the
     * notification with the registered builder of lowest id (a plain one if none), then
     * broadcasts ACTION_NOTIFICATION_RECEIVED to the app's package with the title, alert, extras
     * JSON and notification id. Returns the notification id, or -1 if init has not run.
     */
    public static synchronized int deliverNotification(Context context, String title, String alert, String extrasJson) {
        if (appContext == null) return -1;
        int id = nextNotificationId++;
        NotificationManager manager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.notify(id, buildNotification(manager, title, alert));
            shownIds.add(id);
        }
        Intent intent = new Intent(ACTION_NOTIFICATION_RECEIVED).setPackage(appContext.getPackageName())
                .putExtra(EXTRA_NOTIFICATION_TITLE, title)
                .putExtra(EXTRA_ALERT, alert)
                .putExtra(EXTRA_EXTRA, extrasJson)
                .putExtra(EXTRA_NOTIFICATION_ID, id);
        context.sendBroadcast(intent);
        log("delivered " + id + ": " + title);
        return id;
    }

    private static Notification buildNotification(NotificationManager manager, String title, String alert) {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "推送消息", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(appContext, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(appContext);
        }
        BasicPushNotificationBuilder style = builders.isEmpty() ? null : builders.values().iterator().next();
        int icon = style != null && style.statusBarDrawable != 0 ? style.statusBarDrawable : appContext.getApplicationInfo().icon;
        builder.setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_chat).setContentTitle(title).setContentText(alert);
        if (style != null) builder.setDefaults(style.notificationDefaults);
        Notification notification = builder.build();
        if (style != null) notification.flags |= style.notificationFlags;
        return notification;
    }

    private static void log(String message) {
        if (debugMode) Log.d(TAG, message);
    }
}
