/*
 * Reacts to a partner chat push like ChatPushAction, but keyed on user id. handler parses the JSON
 * into the partner-message Chat type and queues the routing on the main thread. An open
 * ChatActivity for that user gets an UnreadCounter event, and a MessageListActivity on top gets a
 * ContactsPlaceholder refresh. Otherwise a notification opening that chat is shown and
 * MessageModule is posted.
 */
package com.brabezo.www.other.push;

import android.app.PendingIntent;
import android.content.Intent;

import app.api.JsonHelper;
import app.message.MessageModule;
import app.message.callback.UnreadCounter;
import app.message.contacts.ContactsPlaceholder;
import app.navigation.AppRouter;

import com.brabezo.www.MyApplication;
import com.brabezo.www.app.partner.chat.ChatActivity;
import com.brabezo.www.app.partner.message.MessageListActivity;

import app.time.ActivityStack;
import app.time.TaskManager;

import org.greenrobot.eventbus.EventBus;

public class PartnerChatPushAction extends PushAction {

    public PartnerChatPushAction(JsonHelper jsonUtils) {
        super(jsonUtils);
    }

    @Override
    public boolean handler(final String title, final String content, final String data) {
        final com.brabezo.www.app.partner.message.Chat chat =
                jsonUtils.fromJson(data, com.brabezo.www.app.partner.message.Chat.class);
        // A null parse result skips all UI work; handler still returns true.
        if (chat != null) {
            TaskManager.getInstance().runOnMain(new Runnable() {
                @Override
                public void run() {
                    ChatActivity chatActivity = (ChatActivity) ActivityStack.getInstance().findActivity(ChatActivity.class);
                    // The match is by user id: with the chat screen open on user 7, a push for
                    // user 7 only posts the counter and shows no notification.
                    if (chatActivity != null && chatActivity.getUserId() == chat.getUserId()) {
                        // 与该用户的频道可见，将发送一个消息到消息中心
                        UnreadCounter unreadCounter = new UnreadCounter();
                        unreadCounter.setCount(chat.getUserId());
                        EventBus.getDefault().post(unreadCounter);
                        return;
                    }
                    // 判断 MessageListActivity 是否在顶部，是的话发一个消息更新
                    MessageListActivity listActivity = (MessageListActivity) ActivityStack.getInstance().findActivity(MessageListActivity.class);
                    if (listActivity != null && ActivityStack.getInstance().getTopActivity() == listActivity) {
                        // 更新消息
                        ContactsPlaceholder contactsPlaceholder = new ContactsPlaceholder();
                        EventBus.getDefault().post(contactsPlaceholder);
                    } else {
                        // 发一个通知，由最新的一个消息打开
                        AppRouter appRouter = null;// 跳到指定的好友 id
                        Intent intent = appRouter.createChatIntent(MyApplication.getInstance(), chat.getUserId(), chat.getName());
                        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from
                        // a notification, outside any existing task.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // Request code 0 with FLAG_UPDATE_CURRENT updates an equal pending intent
                        // already held with this intent's extras instead of creating another.
                        PendingIntent pendingIntent = PendingIntent.getActivity(MyApplication.getInstance(), 0,
                                intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        showNotify(title, content, pendingIntent);
                        EventBus.getDefault().post(new MessageModule());
                    }
                }
            });
        }
        return true;
    }
}
