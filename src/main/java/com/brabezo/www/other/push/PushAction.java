/*
 * Base push handler: subclasses override handler, which returns false here, and call showNotify to
 * raise a system notification. The type field is read from JSON key type, while jsonUtils is
 * transient so Gson skips it. showNotify checks LocalSetting first and drops the notification when
 * notify messages are off or, in message-free mode, during quiet hours.
 */
package com.brabezo.www.other.push;

import android.app.PendingIntent;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import app.api.JsonHelper;
import app.navigation.NotificationHelper;
import app.navigation.LocalSettingManager;
import com.google.gson.annotations.SerializedName;

import com.brabezo.www.other.LocalSetting;

import java.util.Calendar;
import java.util.Date;

public class PushAction {

    @SerializedName("type")
    public String type;

    public transient JsonHelper jsonUtils;

    public PushAction(JsonHelper jsonUtils) {
        this.jsonUtils = jsonUtils;
    }

    @WorkerThread
    public boolean handler(final String title, final String content, final String data) {
        return false;
    }

    public void showNotify(String title, String content, @Nullable PendingIntent pendingIntent) {
        showNotify(title, content, pendingIntent, 0);
    }

    /**
     * 显示 Notify 通知
     * @param title
     * @param content
     * @param pendingIntent
     */
    public void showNotify(String title, String content, @Nullable PendingIntent pendingIntent, int color) {
        LocalSetting setting = LocalSettingManager.getInstance().getSetting();
        if (!setting.isShowNotifyMessage()) {
            return;
        }
        if (setting.isMessageFree()) {
            Calendar calendar = Calendar.getInstance();
            Date curDate = new Date();
            calendar.setTime(curDate);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            // 免打扰时段
            if (hour >= 23 || hour <= 8) {
                return;
            }
        }
        NotificationHelper.getInstance().showNotification(title, content,
                "pushMessageId", NotificationHelper.getInstance().nextId(), pendingIntent, color);
    }

    public String getType() {
        return type;
    }
}
