/*
 * A singleton that owns the app's notification channels and posts notifications through the system
 * NotificationManager. createChannels has to run first, because it stores the Context that
 * showNotification and cancelAll use. On Android O and later it also recreates the push and chat
 * channels. showNotification builds a notification on the channel named by actionCode. When no
 * PendingIntent is given, it falls back to launching the app's entry activity, and it reports a
 * positive badge count to the optional listener. cancelAll clears everything, notifies the
 * listener and resets status to 0.
 */
package app.navigation;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.brabezo.app.R;

import app.notify.NotificationCallback;

import java.util.List;

public class NotificationHelper {
    public static NotificationHelper instance;
    public Context context;

    public static NotificationHelper getInstance(){
        if (instance == null) {
            instance = new NotificationHelper();
        }
        return instance;
    }

    public void cancelAll() {
        if (context != null) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) manager.cancelAll();
            if (listener != null) listener.onCleared(context);
            setStatus(0);
        }
    }

    /**
     * A plain value that callers read and write through getStatus and setStatus. The only value
     * this class assigns itself is 0, in cancelAll.
     */
    public int status;
    public void setStatus(int status) {
        this.status = status;
    }

    public void createChannels(Context mContext) {
        context = mContext;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                // Every channel currently registered for the app is deleted before the two below
                // are created, so afterwards only these two ids remain.
                List<NotificationChannel> oldChannels = manager.getNotificationChannels();
                for (NotificationChannel channel : oldChannels) {
                    manager.deleteNotificationChannel(channel.getId());
                }
                NotificationChannel channel = new NotificationChannel("pushMessageId", "推送消息", NotificationManager.IMPORTANCE_HIGH);
                channel.enableVibration(true);
                channel.setVibrationPattern(vibratePattern);
                channel.enableLights(true);
                channel.setShowBadge(true);
                manager.createNotificationChannel(channel);

                NotificationChannel chatChannel = new NotificationChannel("chatMessageId", "聊天消息", NotificationManager.IMPORTANCE_HIGH);
                chatChannel.enableVibration(true);
                chatChannel.setVibrationPattern(vibratePattern);
                chatChannel.enableLights(true);
                chatChannel.setShowBadge(true);
                manager.createNotificationChannel(chatChannel);
            }
        }
    }

    /**
     * Android vibration pattern: wait 0 ms, vibrate 100 ms, pause 50 ms, vibrate 100 ms. It is
     * shared by both channels and by every notification posted here.
     */
    public final long[] vibratePattern = {0, 100, 50, 100};

    public int requestCounter = 0;

    /**
     * Synchronized so that concurrent callers get distinct ids. The first call returns 1, then 2,
     * and so on; past Integer.MAX_VALUE the counter wraps to negative values.
     */
    public synchronized int nextId() {
        return ++requestCounter;
    }

    public @Nullable
    NotificationCallback listener;

    public void showNotification(String title, String content, String actionCode, int ID, @Nullable PendingIntent pendingIntent, int badge) {
        // actionCode is used as the channel id. On Android O and later it has to name a registered
        // channel, such as pushMessageId or chatMessageId, for the notification to appear.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, actionCode);
        //设置标题：
        builder.setContentTitle(title);
        //设置显示的文字：
        builder.setContentText(content);
        builder.setWhen(System.currentTimeMillis());
        //设置小图标：
        builder.setSmallIcon(R.drawable.notify_default_icon);
        //设置默认提醒类型，如振动、声音、灯光：
        builder.setDefaults(Notification.DEFAULT_ALL);
        builder.setVibrate(vibratePattern);// 震动提醒
        // A badge of 0 or less skips both the count and the listener callback at the end.
        if(badge>0)builder.setNumber(badge); // 显示角标数量
        if (null == pendingIntent){
            //让他打开APP的默认activity。：
            PackageManager packageManager = context.getPackageManager();
            Intent intent = packageManager.getLaunchIntentForPackage(context.getPackageName());
            // 设置APP的第一个Activity
            if (null != intent) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // With request code 0 and FLAG_UPDATE_CURRENT, every fallback notification shares
                // one PendingIntent, which is updated on each call.
                pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
        }
        //设置PendingIntent：
        builder.setContentIntent(pendingIntent);
        //获取Notification对象：
        Notification notification = builder.build();
        // AUTO_CANCEL   点击之后自动移除
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        //获取NotificationManager
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            // Posting with an ID that is already showing replaces that notification; nextId
            // supplies fresh ids.
            manager.notify(ID, notification);
        }
        if (badge > 0 && listener != null) listener.onBadgeChanged(badge,context,notification);
    }

    public int getStatus() {
        return status;
    }
}
