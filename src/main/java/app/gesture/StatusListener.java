/*
 * Notified by StatusPluginView, through post, when playback reaches PLAY_COMPLETE.
 */
package app.gesture;

public interface StatusListener {
    void onStatusChanged();
}
