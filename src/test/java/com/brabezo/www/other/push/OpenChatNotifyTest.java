/*
 * Checks where a tap on a mall-chat push notification leads. setUp resets local settings, starts
 * the stub server, clears the account and builds a plain activity. tapChatNotification delivers a
 * chat push, waits for the notification it posts on the pushMessageId channel, sends its content
 * intent, and returns the next activity started from the application, or null if none was started.
 * When logged in, partner 0 leads to system messages and any other partner to ChatActivity with a
 * partnerId extra; when logged out, a LoginDialog shows first and the chat opens after login.
 */
package com.brabezo.www.other.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.brabezo.www.app.login.LoginDialog;
import com.brabezo.www.app.mall.service.ChatActivity;
import com.brabezo.www.app.mall.service.system.SystemMsgActivity;
import com.brabezo.www.other.LocalSetting;

import app.common.account.AccountManager;
import app.navigation.LocalSettingManager;
import cn.jpush.android.api.JPushInterface;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import stubserver.StubServer;
import testsupport.AppTest;

/** A tap on a mall-chat notification opens the system messages (partner 0) or that partner's chat. */
@RunWith(RobolectricTestRunner.class)
public class OpenChatNotifyTest {

    private StubServer server;
    private Application app;
    private Activity top;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        LocalSettingManager.getInstance().saveSetting(new LocalSetting(), null);
        server = AppTest.startServer();
        AccountManager.getInstance().account = null;
        top = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Delivers a chat push for the partner and taps the notification it leaves. */
    private Intent tapChatNotification(int partnerId) throws Exception {
        ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        JPushInterface.deliverNotification(app, "New message", "Hello", "{\"type\":\"chat\",\"partner_id\":" + partnerId + "}");
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // A one-element array lets the lambda store what it finds, since a local variable captured
        // by a lambda must be effectively final.
        Notification[] found = {null};
        AppTest.waitFor("the chat notification", () -> {
            for (Notification n : shadowOf(manager).getAllNotifications()) {
                // If several notifications share the channel, the last one in the list is kept.
                if ("pushMessageId".equals(n.getChannelId())) found[0] = n;
            }
            return found[0] != null;
        });
        // Clearing the started activities makes the returned intent come from this tap alone.
        shadowOf(app).clearNextStartedActivities();
        found[0].contentIntent.send();
        // An always-true wait gives pending tasks a chance to run, so the tap is handled before
        // the result is read.
        AppTest.waitFor("the tap to be handled", () -> true);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void tappingOpensTheSystemMessagesForPartnerZeroAndThePartnersChatOtherwise() throws Exception {
        AppTest.login(server, "13800000051");
        Intent system = tapChatNotification(0);
        assertEquals(SystemMsgActivity.class.getName(), system.getComponent().getClassName());

        Intent chat = tapChatNotification(8);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // getIntExtra returns the default 0 if the extra is missing, so 8 proves the pushed
        // partner id was passed on.
        assertEquals(8, chat.getIntExtra("partnerId", 0));
    }

    @Test
    public void loggedOutTheTapAsksForALoginFirstThenOpensTheChat() throws Exception {
        // When logged out, the tap starts no activity, so null comes back.
        assertEquals(null, tapChatNotification(8));
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        AppTest.login(server, "13800000052");
        // After login, the pending chat starts without another tap.
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(8, chat.getIntExtra("partnerId", 0));
    }
}
