/*
 * Receives JPush custom messages; onMessage only defers to JPushMessageReceiver's own handling and
 * adds nothing.
 */
package com.cc.jpush;

import android.content.Context;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.service.JPushMessageReceiver;

public class PushReceiver extends JPushMessageReceiver {

	@Override
	public void onMessage(Context context, CustomMessage customMessage) {
		super.onMessage(context, customMessage);
	}

}
