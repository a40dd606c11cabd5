package lib.social.share.core.api;

/**
 * The share channels: 1 WeChat moments, 2 a WeChat friend, 3 QQ Zone.
 */
public class ShareChannel {

    public static ShareTask create(int channel) {
        if (channel == 3) {
            return new QZoneShareTask();
        }
        return new WeChatShareTask();
    }
}
