package app.video.callback;

/**
 * Start and stop notifications with no arguments, so no playback state is passed.
 */
public interface PlaybackCallback {
    void onStart();

    void onStop();
}
