/*
 * Runs on the queue worker after a successful upload: clears current and schedules the next
 * pending record at once, with no delay.
 */
package app.video.upload;

public class UploadSuccessTask implements Runnable {

    public final UploadCallback callback;

    public UploadSuccessTask(UploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.session.uploadManager.current = null;
        callback.session.uploadManager.scheduleNext();
    }
}
