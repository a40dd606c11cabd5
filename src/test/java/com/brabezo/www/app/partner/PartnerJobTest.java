/*
 * Tests the partner side against a stub server with user 31 logged in. One test opens a partner
 * page, follows its message entry into the partner message centre and opens the chat with user 32.
 * The others open that chat through AppRouter. They check that the user's message is marked read,
 * that a reply is stored and that an empty message is refused. The last checks that a push for the
 * open chat reloads it.
 */
package com.brabezo.www.app.partner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.brabezo.app.R;
import com.brabezo.www.app.partner.chat.ChatActivity;
import com.brabezo.www.app.partner.message.ChatContactsListFragment;
import com.brabezo.www.app.partner.message.MessageListActivity;
import com.google.gson.JsonObject;

import java.util.List;

import app.navigation.AppRouter;
import cn.jpush.android.api.JPushInterface;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import stubserver.StubServer;
import testsupport.AppTest;
import testsupport.MyScreens;
import testsupport.OrderScreens;

/** Partner pages (PartnerUrlActivity), the partner message centre and the partner's chat with a user. */
@RunWith(RobolectricTestRunner.class)
public class PartnerJobTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = MyScreens.startServer();
        AppTest.login(server, "13800000031");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The chats table is read under the store's lock, since the server may use it from its own
     * thread.
     */
    private List<JsonObject> chats() {
        synchronized (server.store) {
            return server.store.table("chats");
        }
    }

    private ChatActivity openChat() {
        // The chat is opened through the router for user 32, in the same way a notification or
        // list row would open it.
        Intent intent = AppRouter.createChatIntent(OrderScreens.host(), 32, "Ada Fan");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        // The history holds one message from the user.
        AppTest.waitFor("the history", () -> chat.adapter.getData().size() == 1);
        return chat;
    }

    @Test
    public void aPartnerPageShowsUnreadMessagesAndTheCentreOpensTheChat() {
        Activity host = OrderScreens.host();
        PartnerUrlActivity.start(host, "Earnings", server.getBaseUrl() + "/partner/all_profit_money?partner_id=2");
        PartnerUrlActivity page = OrderScreens.openNext(host, PartnerUrlActivity.class);
        // The page loads exactly the URL it was started with.
        assertEquals(server.getBaseUrl() + "/partner/all_profit_money?partner_id=2", shadowOf(page.webView.webView).getLastLoadedUrl());
        // The red dot shows once unread messages are found.
        AppTest.waitFor("the red dot", () -> page.messageRedPointImageView.getVisibility() == View.VISIBLE);

        OrderScreens.click(page.findViewById(R.id.messageLayout));
        MessageListActivity centre = OrderScreens.openNext(page, MessageListActivity.class);
        // The contacts list is taken to be the centre's first fragment.
        ChatContactsListFragment contacts = (ChatContactsListFragment) centre.getSupportFragmentManager().getFragments().get(0);
        AppTest.waitFor("the contacts", () -> contacts.adapter.getData().size() == 1);
        View row = OrderScreens.row(contacts.recyclerView, 0);
        assertEquals("Ada Fan", OrderScreens.text(row, R.id.titleTextView));
        assertEquals(View.VISIBLE, row.findViewById(R.id.redPointImageView).getVisibility());

        OrderScreens.click(row);
        Intent chat = shadowOf(centre).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The row passes userId 32, and the default of 0 catches a missing extra.
        assertEquals(32, chat.getIntExtra("userId", 0));
    }

    @Test
    public void theChatMarksTheUsersMessagesReadAndSendsAReply() {
        ChatActivity chat = openChat();
        assertEquals("Is the studio open on Sunday?", chat.adapter.getItem(0).getContent());
        // The user's message has item type 2, and the partner's own reply further down has type 1.
        assertEquals(2, chat.adapter.getItem(0).getItemType());
        // Opening the chat changes the user's message in the store to is_read 2.
        AppTest.waitFor("the read mark", () -> chats().get(0).get("is_read").getAsInt() == 2);

        chat.contentEditText.setText("Yes, from ten.");
        OrderScreens.click(chat.sendTextView);

        AppTest.waitFor("the reply", () -> chat.adapter.getData().size() == 2);
        assertEquals(1, chat.adapter.getItem(1).getItemType());
        // The reply is the last row appended to the chats table.
        JsonObject sent = chats().get(chats().size() - 1);
        assertEquals("Yes, from ten.", sent.get("content").getAsString());
        // The stored reply has type 2 and user_id 32.
        assertEquals(2, sent.get("type").getAsInt());
        assertEquals(32, sent.get("user_id").getAsInt());

        OrderScreens.click(chat.sendTextView);
        // The second tap shows this toast, so the input is empty after the first send.
        assertEquals("请输入消息内容", AppTest.latestToast());
    }

    @Test
    public void aPushForTheOpenChatReloadsIt() {
        ChatActivity chat = openChat();
        synchronized (server.store) {
            // A copy of the first message with chat_id 99 stands for a new message from the same
            // user.
            JsonObject message = chats().get(0).deepCopy();
            message.addProperty("chat_id", 99);
            message.addProperty("content", "And on Saturday?");
            chats().add(message);
        }

        // The payload names user 32, so it matches the chat that is open.
        JPushInterface.deliverNotification(chat.getApplication(), "Ada Fan", "And on Saturday?", "{\"type\":\"partner_chat\",\"user_id\":32,\"name\":\"Ada Fan\"}");

        AppTest.waitFor("the new message", () -> chat.adapter.getData().size() == 2);
        assertTrue(chat.adapter.getItem(1).getContent().contains("Saturday"));
    }
}
