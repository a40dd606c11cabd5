/*
 * Runnable posted by UploadSession.retryLater that asks the manager to schedule the next upload.
 */
package app.video.upload;

public class RetryTask implements Runnable {

    public final UploadSession session;

    public RetryTask(UploadSession session) {
        this.session = session;
    }

    @Override
    public void run() {
        session.uploadManager.scheduleNext();
    }
}
