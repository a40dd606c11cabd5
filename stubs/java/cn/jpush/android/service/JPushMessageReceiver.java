// Stand-in for JPush's JPushMessageReceiver (cn.jpush.android.service, not served here): the receiver the app extends; no push service runs, so nothing arrives.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    /** Pass-through messages: none arrive here, as no push service runs. */
    public void onMessage(Context context, CustomMessage customMessage) {
    }
}
