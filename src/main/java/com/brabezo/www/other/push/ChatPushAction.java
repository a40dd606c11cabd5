/*
 * Turns a chat push into one screen-aware reaction. handler parses the JSON into a Chat and queues
 * the routing on the main thread. There it tries, in order, an open ChatActivity on the same
 * partner id, an open SystemMsgActivity whose message type equals that id, and a
 * MessageListActivity on top of the stack, and each match posts its own EventBus event. Otherwise
 * it raises a notification whose tap broadcasts the id as extra partnerId, the key
 * OpenChatNotifyBroadcastReceiver reads.
 */
package com.brabezo.www.other.push;

import android.app.PendingIntent;
import android.content.Intent;

import androidx.annotation.WorkerThread;

import app.navigation.NotificationHelper;
import app.home.HomePlaceholder;
import app.mall.partner.PartnerCounter;
import app.mall.partner.sub.PartnerSubCounter;
import com.appbase.core.event.message.MallMessageEvent;
import app.api.JsonHelper;

import com.brabezo.www.MyApplication;
import com.brabezo.www.app.mall.service.ChatActivity;
import com.brabezo.www.app.mall.service.system.SystemMsgActivity;
import com.brabezo.www.app.message.MessageListActivity;

import app.time.ActivityStack;
import app.time.TaskManager;

import org.greenrobot.eventbus.EventBus;

public class ChatPushAction extends PushAction {

    public ChatPushAction(JsonHelper jsonUtils) {
        super(jsonUtils);
    }

    @WorkerThread
    @Override
    public boolean handler(final String title, final String content, final String data) {
        final Chat chat = jsonUtils.fromJson(data, Chat.class);
        if (chat != null) {
            // The Runnable runs later on the main thread, so handler returns true before any event
            // or notification appears, and it also returns true when parsing yields null.
            TaskManager.getInstance().runOnMain(new Runnable() {
                @Override
                public void run() {
                    ChatActivity chatActivity = (ChatActivity) ActivityStack.getInstance().findActivity(ChatActivity.class);
                    if (chatActivity != null && chatActivity.getPartnerId() == chat.getPartnerId()) {
                        // 与该用户的频道可见，将发送一个消息到消息中心
                        PartnerCounter partnerCounter = new PartnerCounter();
                        // The count is the partner id itself: partner 42 posts a PartnerCounter
                        // with count 42.
                        partnerCounter.setCount(chat.getPartnerId());
                        EventBus.getDefault().post(partnerCounter);// 发送到消息
                        return;
                    } else {
                        // 检测系统消息列表是否可见
                        SystemMsgActivity systemMsgActivity = (SystemMsgActivity) ActivityStack.getInstance().findActivity(SystemMsgActivity.class);
                        // The partner id doubles as a system-message type: a push with partner_id
                        // 3 matches a SystemMsgActivity whose getMessageType() is 3.
                        if (systemMsgActivity != null && systemMsgActivity.getMessageType() == chat.getPartnerId()) {
                            PartnerSubCounter partnerSubCounter = new PartnerSubCounter();
                            partnerSubCounter.setCount(chat.getPartnerId());
                            EventBus.getDefault().post(partnerSubCounter);
                            return;
                        }
                        // 判断 MessageListActivity 是否在顶部，是的话发一个消息更新
                        MessageListActivity listActivity = (MessageListActivity) ActivityStack.getInstance().findActivity(MessageListActivity.class);
                        // Being found is not enough; the list must also be the top activity, or
                        // the push falls through to a notification.
                        if (listActivity != null && ActivityStack.getInstance().getTopActivity() == listActivity) {
                            // 更新消息
                            MallMessageEvent event = new MallMessageEvent();
                            EventBus.getDefault().post(event);
                        } else {
                            // 发一个通知，由最新的一个消息打开
                            Intent intent = new Intent("com.brabezo.www.OpenChatNotifyBroadcastReceiver");
                            intent.putExtra("partnerId", chat.getPartnerId());
                            intent.setPackage(MyApplication.getInstance().getPackageName());
                            // Request code 0 with FLAG_UPDATE_CURRENT makes an equal pending
                            // intent already held take this intent's extras, so the newest
                            // partnerId replaces the older one.
                            PendingIntent pendingIntent = PendingIntent.getBroadcast(MyApplication.getInstance(), 0,
                                    intent, PendingIntent.FLAG_UPDATE_CURRENT);
                            int nextStatus = NotificationHelper.getInstance().getStatus() + 1;
                            NotificationHelper.getInstance().setStatus(nextStatus);
                            showNotify(title, content, pendingIntent);
                            EventBus.getDefault().post(new HomePlaceholder());
                        }
                    }
                }
            });
        }
        return true;
    }
}
