/*
 * Called by StatusPluginView when rendering first reports true, then discarded.
 */
package app.gesture;

public interface PlayStartListener {
    void onPlayStart();
}
