package lib.social.share.core.api;

/**
 * Holds the callback of the share that waits for an answer from another app. The answer arrives
 * in an activity of its own (WXEntryActivity), which takes the callback from here.
 */
public class ShareManager {

    public static ShareManager instance;

    public static ShareManager getInstance() {
        if (instance == null) {
            instance = new ShareManager();
        }
        return instance;
    }

    public ShareCallback callback;

    public ShareCallback getCallback() {
        return callback;
    }

    public void setCallback(ShareCallback callback) {
        this.callback = callback;
    }
}
