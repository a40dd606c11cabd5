/*
 * Runs on the queue worker after an upload fails: logs the SDK message, stops the file's upload
 * client, clears current so scheduling is free, then posts a retry ten seconds later.
 */
package app.video.upload;

import app.time.Tracker;

public class UploadFailedTask implements Runnable {

    public final UploadCallback callback;
    public final String message;

    public UploadFailedTask(UploadCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        Tracker.log(callback.session.uploadManager.tag, "上传失败：" + message);
        // 停止上传
        callback.session.file.getVodUploadClient().stop();
        callback.session.uploadManager.current = null;
        callback.session.retryLater();
    }
}
