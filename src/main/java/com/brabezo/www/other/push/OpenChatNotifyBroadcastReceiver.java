package com.brabezo.www.other.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.navigation.AppRouter;

public class OpenChatNotifyBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra gives -1, which opens a partner chat. Only partner id 0 opens system
        // messages.
        int partnerId = intent.getIntExtra("partnerId", -1);
        if (partnerId == 0) {
            AppRouter.openSystemMessages(context);
        } else {
            AppRouter.openPartnerChat(context, partnerId);
        }
    }
}
