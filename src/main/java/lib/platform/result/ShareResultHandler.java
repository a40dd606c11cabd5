package lib.platform.result;

import android.app.Activity;
import android.content.Intent;

import lib.social.share.core.api.ShareListener;
import lib.social.share.core.api.ShareTask;

/**
 * Takes the answer of a share that was started for a result (QQ) from the activity that started
 * it, and passes it to the share task that waits for it.
 */
public class ShareResultHandler {

    public static final int REQUEST_SHARE = 7001;

    /**
     * The share that waits for its answer; null when none does.
     */
    public static ShareTask pendingTask;

    public static void handleResult(int requestCode, int resultCode, Intent data, ShareListener listener) {
        if (requestCode != REQUEST_SHARE || pendingTask == null) {
            return;
        }
        ShareTask task = pendingTask;
        pendingTask = null;
        if (resultCode == Activity.RESULT_OK) {
            task.dispatchSuccess();
        } else if (resultCode == Activity.RESULT_CANCELED) {
            task.dispatchCancel();
        } else {
            task.dispatchError(String.valueOf(resultCode));
        }
    }
}
