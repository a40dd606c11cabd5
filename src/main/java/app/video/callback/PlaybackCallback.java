package app.video.callback;

/**
 * Success and failure notifications with no arguments, so no result data is passed.
 */
public interface PlaybackCallback {
    void onModifySuccess();

    void onModifyFailed();
}
