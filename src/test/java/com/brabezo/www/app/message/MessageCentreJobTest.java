/*
 * Tests the user's message centre against a stub server with a logged-in user. setUp opens the
 * centre through AppRouter, as the app does, and waits for two conversations in the contacts
 * fragment. One test checks row order, unread dots and which chat each row opens. The other
 * appends a chat to the store, delivers a chat push and checks that the list is emptied and then
 * reloaded with the new conversation first.
 */
package com.brabezo.www.app.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.brabezo.app.R;
import com.brabezo.www.app.mall.service.system.SystemMsgActivity;
import com.google.gson.JsonObject;

import java.time.Duration;

import app.navigation.AppRouter;
import cn.jpush.android.api.JPushInterface;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubserver.StubServer;
import testsupport.AppTest;
import testsupport.MyScreens;
import testsupport.OrderScreens;

/** The user's message centre (message.MessageListActivity, from the My tab's message icon): conversations with shops and the system. */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreJobTest {

    private StubServer server;
    private MessageListActivity centre;
    private ChatContactsListFragment contacts;

    @Before
    public void setUp() throws Exception {
        server = MyScreens.startServer();
        AppTest.login(server, "13800000031");
        Activity host = OrderScreens.host();
        AppRouter.openMessages(host);
        // openNext takes the Intent the router started on the host and builds the activity from
        // it.
        centre = OrderScreens.openNext(host, MessageListActivity.class);
        // This relies on the contacts list being the centre's first fragment.
        contacts = (ChatContactsListFragment) centre.getSupportFragmentManager().getFragments().get(0);
        // The two conversations are the system row at position 0 and the shop row at position 1.
        AppTest.waitFor("the conversations", () -> contacts.adapter.getData().size() == 2);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void conversationsShowUnreadShopMessagesAndOpenTheirChats() {
        View system = OrderScreens.row(contacts.recyclerView, 0);
        View shop = OrderScreens.row(contacts.recyclerView, 1);
        assertEquals("系统消息", OrderScreens.text(system, R.id.titleTextView));
        assertEquals("Demo Shop", OrderScreens.text(shop, R.id.titleTextView));
        // Only the shop conversation has unread messages, so only its red dot shows.
        assertEquals(View.VISIBLE, shop.findViewById(R.id.redPointImageView).getVisibility());
        assertEquals(View.GONE, system.findViewById(R.id.redPointImageView).getVisibility());

        OrderScreens.click(system);
        // getNextStartedActivity removes the Intent it returns, so the next call sees only what
        // the shop row starts.
        assertEquals(SystemMsgActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
        OrderScreens.click(shop);
        Intent chat = shadowOf(centre).getNextStartedActivity();
        assertEquals(com.brabezo.www.app.mall.service.ChatActivity.class.getName(), chat.getComponent().getClassName());
        // Clicking the shop row passes partnerId 1, and the default of 0 catches a missing extra.
        assertEquals(1, chat.getIntExtra("partnerId", 0));
    }

    @Test
    public void aChatPushWhileTheCentreIsOnTopReloadsIt() {
        // The store is locked because the server may read it from its own thread.
        synchronized (server.store) {
            // Copying an existing row and giving it a new chat_id and partner_id 2 gives a third
            // conversation with its own content.
            JsonObject message = server.store.table("chats").get(1).deepCopy();
            message.addProperty("chat_id", 99);
            message.addProperty("partner_id", 2);
            message.addProperty("content", "New studio hours");
            server.store.table("chats").add(message);
        }

        // The payload type "chat" is the push kind that the centre reacts to while it is on top.
        JPushInterface.deliverNotification(centre.getApplication(), "Tab Studio", "New studio hours", "{\"type\":\"chat\",\"partner_id\":2}");

        // The reload first empties the list. Idling the main looper 600 ms lets queued work run
        // before the test waits for three conversations.
        AppTest.waitFor("the list to clear", () -> contacts.adapter.getData().isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        AppTest.waitFor("the new conversation", () -> contacts.adapter.getData().size() == 3);
        // The new conversation comes first in the list.
        assertEquals("New studio hours", contacts.adapter.getItem(0).getContent());
    }
}
