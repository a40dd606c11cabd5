/*
 * Routes incoming push messages to handlers chosen by the type field in their JSON content.
 * registerActions fills a type-to-handler map and a fallback handler, all sharing one JsonHelper.
 * onPush logs the message and parses the content on a worker task. It then calls the mapped
 * handler, posts a VideoNotifyEvent for video_notify, or shows a plain notification.
 * registerActions must run before any push reaches the fallback branch, because defaultAction is
 * only assigned there.
 */
package app.push;

import android.text.TextUtils;

import com.brabezo.www.other.push.ChatPushAction;
import com.brabezo.www.other.push.OrderPushAction;
import com.brabezo.www.other.push.PartnerChatPushAction;
import com.brabezo.www.other.push.PushAction;
import com.brabezo.www.other.push.UserUpdatePushAction;

import java.util.HashMap;
import java.util.Map;

public class PushManager implements app.push.listener.PushListener {

    private static PushManager instance;

    public static PushManager getInstance() {
        if (instance == null) {
            instance = new PushManager();
        }
        return instance;
    }

    private String tag = PushManager.class.getSimpleName();
    private PushAction defaultAction;
    private app.api.JsonHelper pushContext = new app.api.JsonHelper();
    private Map<String, PushAction> actions = new HashMap<>();

    /**
     * Calling this again replaces every entry with fresh handler objects.
     */
    public void registerActions() {
        actions.put("order", new OrderPushAction(pushContext));
        actions.put("chat", new ChatPushAction(pushContext));
        actions.put("partner_chat", new PartnerChatPushAction(pushContext));
        actions.put("update_user", new UserUpdatePushAction(pushContext));
        defaultAction = new PushAction(pushContext);
    }

    @Override
    public void onPush(final String title, final String message, final String content) {
        app.time.Tracker.log(tag, "title = " + title + ", message = " + message + ", content = " + content);
        app.time.TaskManager.getInstance().runOnWorker(new Runnable() {
            @Override
            public void run() {
                PushAction action = pushContext.fromJson(content, PushAction.class);
                // A null parse result gives a null type, which HashMap.get maps to no handler, so
                // the later branches decide.
                String type = action == null ? null : action.getType();

                PushAction handler = actions.get(type);

                if (handler != null) {
                    handler.handler(title, message, content);
                } else if (action != null && TextUtils.equals(action.getType(), "video_notify")) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new VideoNotifyEvent());
                } else {
                    defaultAction.showNotify(title, message, null);
                }
            }
        });

    }

}
