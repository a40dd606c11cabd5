// Stand-in for JPush's BasicPushNotificationBuilder (cn.jpush.android.api, not served here): icon, flags and defaults of the notifications JPushInterface posts.
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {
    public int statusBarDrawable;
    public int notificationFlags;
    public int notificationDefaults;

    public BasicPushNotificationBuilder(Context context) {
        statusBarDrawable = context.getApplicationInfo().icon;
    }
}
