/*
 * Interface with two no-argument notifications, onBegin and onEnd.
 */
package app.video.upload;

public interface UploadStateListener {
    void onBegin();
    void onEnd();
}
