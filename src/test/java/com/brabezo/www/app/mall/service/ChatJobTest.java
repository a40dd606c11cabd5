/*
 * Tests the customer-service chat with a shop and the system message list against a stub server
 * logged in as the demo user. openChat opens goods 2's details page, starts the chat from the
 * intent produced by tapping its service entry, and waits for the two seeded messages. The main
 * chat test goes from the history and read mark, through sending, to a reply that is added to the
 * store and announced by JPushInterface.deliverNotification. The other tests check that an empty
 * message is refused and that system notices are listed and marked read.
 */
package com.brabezo.www.app.mall.service;

import static org.junit.Assert.assertEquals;
import static testsupport.OrderScreens.text;

import android.app.Activity;
import android.content.Intent;

import com.brabezo.app.R;
import com.brabezo.www.app.mall.goods.details.GoodsDetailsActivity;
import com.brabezo.www.app.mall.service.system.SystemMsgActivity;
import com.google.gson.JsonObject;

import app.navigation.AppRouter;
import cn.jpush.android.api.JPushInterface;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubserver.StubServer;
import testsupport.AppTest;
import testsupport.MallScreens;
import testsupport.OrderScreens;

/** Customer service: the chat with a shop (history, read mark, send, push refresh) and system messages. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTest.startServer();
        AppTest.login(server, "13800000001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private ChatActivity openChat() {
        GoodsDetailsActivity details = MallScreens.start(GoodsDetailsActivity.class,
                new Intent(OrderScreens.host(), GoodsDetailsActivity.class).putExtra("goodsId", 2));
        AppTest.waitFor("the goods", () -> details.goods != null);
        // MallScreens.opens gives the intent started by clicking serviceLayout, so the chat gets
        // whatever extras the details page sets.
        ChatActivity chat = MallScreens.start(ChatActivity.class, MallScreens.opens(details, details.findViewById(R.id.serviceLayout), ChatActivity.class));
        // The seeded history has two messages: a question from the user and an answer from the
        // shop.
        AppTest.waitFor("the history", () -> chat.adapter.getData().size() == 2);
        return chat;
    }

    @Test
    public void theChatShowsTheHistoryMarksItReadSendsAndRefreshesOnPush() {
        ChatActivity chat = openChat();
        AppTest.waitFor("the shop's name", () -> "Demo Shop".equals(text(chat.titleTitle)));
        assertEquals("Is the mug microwave safe?", text(OrderScreens.row(chat.recyclerView, 0), R.id.contentTextView));
        assertEquals("Demo Shop", text(OrderScreens.row(chat.recyclerView, 1), R.id.otherNameTextView));
        assertEquals("Yes, it is.", text(OrderScreens.row(chat.recyclerView, 1), R.id.contentTextView));
        // Opening the chat sets is_read to 2 on chat 5, the same value the system notice test
        // expects for chat 6.
        AppTest.waitFor("the read mark", () -> server.store.find("chats", "chat_id", "5").get("is_read").getAsInt() == 2);

        chat.contentEditText.setText("Can I pick it up?");
        OrderScreens.click(chat.sendTextView);
        // A sent message is added to the list, making three rows, and the input is cleared.
        AppTest.waitFor("the sent message", () -> chat.adapter.getData().size() == 3);
        assertEquals("", text(chat.contentEditText));
        JsonObject sent = server.store.find("chats", "content", "Can I pick it up?");
        // The stored message belongs to user 1 and partner 1, the partner id that the push payload
        // below names.
        assertEquals(1, sent.get("user_id").getAsInt());
        assertEquals(1, sent.get("partner_id").getAsInt());

        // The reply copies the sent row so that user and partner match, and gets its own id 99,
        // type 2 and new text.
        JsonObject reply = sent.deepCopy();
        reply.addProperty("chat_id", 99);
        reply.addProperty("type", 2);
        reply.addProperty("content", "Tomorrow at noon.");
        server.store.table("chats").add(reply);
        // The payload names type chat and partner 1. The open chat reloads on it and ends with
        // four rows, the reply last.
        JPushInterface.deliverNotification(RuntimeEnvironment.getApplication(), "Demo Shop", "New message", "{\"type\":\"chat\",\"partner_id\":1}");
        AppTest.waitFor("the pushed reply", () -> chat.adapter.getData().size() == 4);
        assertEquals("Tomorrow at noon.", chat.adapter.getData().get(3).getContent());
    }

    @Test
    public void anEmptyMessageIsNotSent() {
        ChatActivity chat = openChat();
        int chats = server.store.table("chats").size();
        // An empty input toasts the enter-a-message prompt, and the chats table keeps its size.
        OrderScreens.click(chat.sendTextView);
        assertEquals("请输入消息内容", AppTest.latestToast());
        assertEquals(chats, server.store.table("chats").size());
    }

    @Test
    public void systemMessagesListTheUsersNotices() {
        Activity host = OrderScreens.host();
        AppRouter.openSystemMessages(host);
        SystemMsgActivity messages = OrderScreens.openNext(host, SystemMsgActivity.class);
        // The demo user has one system notice, chat 6, which opening the list marks as read.
        AppTest.waitFor("the notice", () -> messages.adapter.getData().size() == 1);
        assertEquals("Your coupon expires soon.", text(OrderScreens.row(messages.recyclerView, 0), R.id.contentTextView));
        AppTest.waitFor("the read mark", () -> server.store.find("chats", "chat_id", "6").get("is_read").getAsInt() == 2);
    }
}
