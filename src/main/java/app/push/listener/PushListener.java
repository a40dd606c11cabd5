package app.push.listener;

/**
 * Receives a push from AppPushReceiver: the notification title, its alert text and the extras
 * JSON (may be null).
 */
public interface PushListener {

    void onPush(String title, String content, String json);
}
