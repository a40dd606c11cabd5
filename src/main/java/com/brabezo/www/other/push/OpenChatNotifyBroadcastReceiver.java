package com.brabezo.www.other.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.navigation.AppRouter;
import app.time.ActivityStack;

public class OpenChatNotifyBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra gives -1, which opens a partner chat. Only partner id 0 opens system
        // messages.
        int partnerId = intent.getIntExtra("partnerId", -1);
        // AppRouter starts screens (and shows the login dialog) only from an Activity: use the one on top.
        Object from = ActivityStack.getInstance().getTopActivity() != null ? ActivityStack.getInstance().getTopActivity() : context;
        if (partnerId == 0) {
            AppRouter.openSystemMessages(from);
        } else {
            AppRouter.openPartnerChat(from, partnerId);
        }
    }
}
