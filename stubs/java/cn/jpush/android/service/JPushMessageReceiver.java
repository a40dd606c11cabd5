// Stand-in for JPush's JPushMessageReceiver (cn.jpush.android.service, not served here): receives JPushInterface's alias/tag answers and hands them to the overridable methods.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!JPushInterface.ACTION_RECEIVE_MESSAGE.equals(intent.getAction())) return;
        String kind = intent.getStringExtra(JPushInterface.EXTRA_KIND);
        if (JPushInterface.KIND_ALIAS.equals(kind)) {
            onAliasOperatorResult(context, JPushInterface.readAnswer(intent));
        } else if (JPushInterface.KIND_TAGS.equals(kind)) {
            onTagOperatorResult(context, JPushInterface.readAnswer(intent));
        }
    }

    /** Pass-through messages: none arrive here, as no push service runs. */
    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
