/*
 * Runs on the queue worker after the upload token expires: logs, stops the file's upload client,
 * clears current and posts a retry ten seconds later.
 */
package app.video.upload;

import app.time.Tracker;

public class TokenExpiredTask implements Runnable {
    public final UploadCallback callback;

    public TokenExpiredTask(UploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        Tracker.log(callback.session.uploadManager.tag, "onUploadTokenExpired()");
        // 停止上传
        callback.session.file.getVodUploadClient().stop();
        callback.session.uploadManager.current = null;
        callback.session.retryLater();
    }
}
