// Stand-in for JPush's CustomMessage (cn.jpush.android.api, not served here): the pass-through message type of JPushMessageReceiver.onMessage.
package cn.jpush.android.api;

public class CustomMessage {
}
