/*
 * Robolectric tests that feed JSON payloads through JPushInterface.deliverNotification and watch
 * three outputs. These are EventBus events, which the @Subscribe methods store in events as short
 * strings, the PushRegistry callbacks, and notifications on the app's channel. setUp resets local
 * settings, the account and both registry callbacks. tearDown undoes the EventBus registration and
 * the time zone change. Push handling is asynchronous, so every check first waits with
 * AppTest.waitFor.
 */
package app.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.brabezo.www.app.mall.service.ChatActivity;
import com.brabezo.www.app.mall.service.system.SystemMsgActivity;
import com.brabezo.www.other.LocalSetting;
import com.google.gson.JsonObject;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import app.common.account.AccountManager;
import app.mall.partner.PartnerCounter;
import app.mall.partner.sub.PartnerSubCounter;
import app.message.callback.UnreadCounter;
import app.navigation.LocalSettingManager;
import app.time.ActivityStack;
import cn.jpush.android.api.JPushInterface;
import com.appbase.core.event.message.MallMessageEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubserver.StubServer;
import testsupport.AppTest;

/** Pushes delivered through the JPush stand-in reach AppPushReceiver, PushManager and the action for their type. */
@RunWith(RobolectricTestRunner.class)
public class PushJobTest {

    /**
     * Saved when the test object is built, so tearDown can undo the changes localHour makes.
     */
    private final TimeZone zone = TimeZone.getDefault();
    /**
     * Entries such as "partner 7" or "unread 5" let the tests check the event type and its count
     * with contains().
     */
    private final List<Object> events = new ArrayList<>();
    private StubServer server;
    private Application app;

    @Subscribe
    public void onPartner(PartnerCounter e) {
        events.add("partner " + e.getCount());
    }

    @Subscribe
    public void onSystem(PartnerSubCounter e) {
        events.add("system " + e.getCount());
    }

    @Subscribe
    public void onCentre(MallMessageEvent e) {
        events.add("centre");
    }

    @Subscribe
    public void onUnread(UnreadCounter e) {
        events.add("unread " + e.getCount());
    }

    @Subscribe
    public void onVideo(VideoNotifyEvent e) {
        events.add("video");
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // A fresh LocalSetting clears do-not-disturb and the notification switch left by an
        // earlier test.
        LocalSettingManager.getInstance().saveSetting(new LocalSetting(), null);
        server = AppTest.startServer();
        AccountManager.getInstance().account = null;
        // Null callbacks keep a lambda from an earlier test from being called.
        PushRegistry.getInstance().setIndexCallback(null);
        PushRegistry.getInstance().setAccountCallback(null);
        // Without registration the @Subscribe methods get nothing; tearDown unregisters so this
        // instance stops receiving.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        TimeZone.setDefault(zone);
        server.stop();
    }

    private void deliver(String json) {
        // Every push has the title "Title" and the alert "Alert"; only the JSON extras differ.
        JPushInterface.deliverNotification(app, "Title", "Alert", json);
    }

    /** The app's own notifications (NotificationHelper's channel) now showing. */
    private List<Notification> shown() {
        List<Notification> list = new ArrayList<>();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            // Only the app's channel counts, so other notifications don't change the totals.
            if ("pushMessageId".equals(n.getChannelId())) {
                list.add(n);
            }
        }
        return list;
    }

    /** Sets the local clock to the given hour, for the do-not-disturb rule. */
    private static void localHour(int hour) {
        // Java's % can be negative, so adding 36 keeps the value positive, and the result falls in
        // -12..11. Example: hour 2 at 20 UTC gives (-18 % 24 + 36) % 24 - 12 = 6, and 20 + 6 is 2
        // local time.
        int offset = ((hour - ZonedDateTime.now(ZoneOffset.UTC).getHour()) % 24 + 36) % 24 - 12;
        // The offset is in hours, multiplied here to milliseconds.
        TimeZone.setDefault(new SimpleTimeZone(offset * 3600000, "test"));
    }

    @Test
    public void anOrderPushNotifiesAndTellsTheOrderScreen() {
        int[] paid = {0};
        PushRegistry.getInstance().setIndexCallback(orderId -> paid[0] = orderId);

        deliver("{\"type\":\"order\",\"order_id\":42}");

        AppTest.waitFor("the order callback", () -> paid[0] == 42);
        assertEquals(1, shown().size());
        // The notification shows the title and alert text that deliver() sent.
        assertEquals("Title", shown().get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Alert", shown().get(0).extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void aChatPushRefreshesTheOpenChatOrTheSystemListOrTheCentreElseNotifies() {
        AppTest.login(server, "13800000041");
        Intent chat = new Intent(app, ChatActivity.class).putExtra("partnerId", 7);
        // With the chat for partner 7 open, a push for partner 7 posts a PartnerCounter of 7
        // instead of a notification.
        Robolectric.buildActivity(ChatActivity.class, chat).setup();
        deliver("{\"type\":\"chat\",\"partner_id\":7}");
        AppTest.waitFor("the chat refresh", () -> events.contains("partner 7"));

        Robolectric.buildActivity(SystemMsgActivity.class, new Intent(app, SystemMsgActivity.class)).setup();
        // With the system list open, partner id 0 gives a PartnerSubCounter of 0.
        deliver("{\"type\":\"chat\",\"partner_id\":0}");
        AppTest.waitFor("the system list refresh", () -> events.contains("system 0"));

        Robolectric.buildActivity(com.brabezo.www.app.message.MessageListActivity.class).setup();
        deliver("{\"type\":\"chat\",\"partner_id\":9}");
        AppTest.waitFor("the message centre refresh", () -> events.contains("centre"));
        // None of the three open-screen cases showed a notification.
        assertEquals(0, shown().size());

        // Once the activity stack is empty, the same push finds no open screen and falls through
        // to a notification.
        ActivityStack.getInstance().activities.clear();
        deliver("{\"type\":\"chat\",\"partner_id\":9}");
        AppTest.waitFor("the notification", () -> shown().size() == 1);
    }

    @Test
    public void aPartnerChatPushRefreshesTheOpenChatElseNotifiesWithTheChatToOpen() throws Exception {
        AppTest.login(server, "13800000042");
        Intent chat = new Intent(app, com.brabezo.www.app.partner.chat.ChatActivity.class).putExtra("userId", 5);
        Robolectric.buildActivity(com.brabezo.www.app.partner.chat.ChatActivity.class, chat).setup();
        deliver("{\"type\":\"partner_chat\",\"user_id\":5,\"name\":\"Ann\"}");
        AppTest.waitFor("the chat refresh", () -> events.contains("unread 5"));
        // A push for the user whose chat is open only posts an UnreadCounter with that user id.
        assertEquals(0, shown().size());

        deliver("{\"type\":\"partner_chat\",\"user_id\":6,\"name\":\"Bob\"}");
        AppTest.waitFor("the notification", () -> shown().size() == 1);
        // The notification's content intent opens the partner chat with the user id and name taken
        // from the pushed JSON.
        Intent open = shadowOf(shown().get(0).contentIntent).getSavedIntent();
        assertEquals(com.brabezo.www.app.partner.chat.ChatActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(6, open.getIntExtra("userId", 0));
        assertEquals("Bob", open.getStringExtra("userName"));
    }

    @Test
    public void anUpdateUserPushRefreshesTheAccountFromTheServer() {
        AppTest.login(server, "13800000043");
        // The server runs on another thread, so the user record is edited under the store's lock.
        synchronized (server.store) {
            JsonObject user = server.store.find("users", "phone", "13800000043");
            user.addProperty("nickName", "Renamed");
            user.addProperty("grade", 2);
        }
        String[] told = {null};
        PushRegistry.getInstance().setAccountCallback(account -> told[0] = account.getNickname());

        deliver("{\"type\":\"update_user\"}");

        // update_user reloads the account from the server and passes it to the registered account
        // callback.
        AppTest.waitFor("the VIP screen's callback", () -> "Renamed".equals(told[0]));
        assertEquals("Renamed", AccountManager.getInstance().getAccount().getNickname());
        // The grade is refreshed along with the nickname, so the whole account comes back from the
        // server.
        assertEquals(2, AccountManager.getInstance().getAccount().getGrade());
    }

    @Test
    public void aVideoPushReloadsTheMyTabAndAnUnknownTypeIsAPlainNotification() {
        deliver("{\"type\":\"video_notify\"}");
        AppTest.waitFor("the My tab event", () -> events.contains("video"));
        // video_notify only posts an event and shows no notification.
        assertEquals(0, shown().size());

        deliver("{\"type\":\"news\"}");
        // "news" matches no known type, so it only shows a notification.
        AppTest.waitFor("the notification", () -> shown().size() == 1);
    }

    @Test
    public void noNotificationInDoNotDisturbHoursOrWithNotificationsOff() {
        int[] order = {0};
        PushRegistry.getInstance().setIndexCallback(orderId -> order[0] = orderId);
        // Do-not-disturb is on, yet at noon the plain push still notifies.
        LocalSettingManager.getInstance().getSetting().setMessageFree(true);
        localHour(12);
        deliver("{\"type\":\"news\"}");
        AppTest.waitFor("the daytime notification", () -> shown().size() == 1);

        localHour(2);
        deliver("{\"type\":\"order\",\"order_id\":1}");
        AppTest.waitFor("the night push to be handled", () -> order[0] == 1);
        // At 2 o'clock the order callback still runs, but no second notification appears.
        assertEquals(1, shown().size());

        localHour(12);
        // At noon, with notifications switched off, the push is still handled (order becomes 2)
        // but the count stays at one.
        LocalSettingManager.getInstance().getSetting().setShowNotifyMessage(false);
        deliver("{\"type\":\"order\",\"order_id\":2}");
        AppTest.waitFor("the push to be handled", () -> order[0] == 2);
        assertEquals(1, shown().size());
    }
}
