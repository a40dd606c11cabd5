package lib.social.share.core.api;

import android.content.Context;

/**
 * One share to one channel. share() sends a web page (title, text, preview image and link); the
 * outcome goes to the listener, at most once. onFinish() is called when the share sheet goes
 * away: a later answer then reaches no one.
 */
public abstract class ShareTask {

    public ShareListener listener;
    public boolean finished;

    /**
     * @param scene the channel number the task was created for; null where the channel has none
     */
    public abstract void share(Context context, String title, String text, String url, String imageUrl,
                               Integer scene, ShareListener listener);

    public void onFinish() {
        finished = true;
        listener = null;
    }

    public final void dispatchSuccess() {
        ShareListener l = listener;
        listener = null;
        if (!finished && l != null) {
            l.onSuccess();
        }
    }

    public final void dispatchCancel() {
        ShareListener l = listener;
        listener = null;
        if (!finished && l != null) {
            l.onCancel();
        }
    }

    public final void dispatchError(String message) {
        ShareListener l = listener;
        listener = null;
        if (!finished && l != null) {
            l.onError(message);
        }
    }
}
