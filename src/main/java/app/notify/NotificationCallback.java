package app.notify;

import android.app.Notification;
import android.content.Context;

/**
 * Told by NotificationHelper when its notifications are all cleared and when a notification
 * carries a new badge count.
 */
public interface NotificationCallback {

    void onCleared(Context context);

    void onBadgeChanged(int badge, Context context, Notification notification);
}
