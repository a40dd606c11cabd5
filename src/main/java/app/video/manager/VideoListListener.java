/*
 * Interface with two no-argument notifications, onRefresh and onClear.
 */
package app.video.manager;

public interface VideoListListener {
    void onRefresh();
    void onClear();
}
