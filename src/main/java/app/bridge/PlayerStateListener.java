/*
 * Four no-argument callbacks named for start, pause, resume and stop events.
 */
package app.bridge;

public interface PlayerStateListener {
    void onStart();

    void onPause();

    void onResume();

    void onStop();
}
