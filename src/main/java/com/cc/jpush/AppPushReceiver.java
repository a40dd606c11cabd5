/*
 * Reacts to JPush notification broadcasts: reads the title, alert text, extra JSON and
 * notification id, cancels that notification, then passes the texts to a static PushListener. The
 * listener is shared by all receivers and must be set with setListener beforehand; pushes lacking
 * a title or alert text reach no one.
 */
package com.cc.jpush;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.push.listener.PushListener;

public class AppPushReceiver extends BroadcastReceiver {
	public static PushListener listener;

	public AppPushReceiver() {
	}

	public static void setListener(PushListener listener) {
		AppPushReceiver.listener = listener;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		if(bundle != null) {
			String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
			String content = bundle.getString("cn.jpush.android.ALERT");
			String json = bundle.getString("cn.jpush.android.EXTRA");
			// A missing id yields -1, which is still passed to cancel.
			int id = bundle.getInt("cn.jpush.android.NOTIFICATION_ID", -1);
			NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			if(manager != null) {
				manager.cancel(id);
			}
			if(listener != null && title != null && content != null) {
				listener.onPush(title, content, json);
			}
		}
	}
}
