/*
 * Single-method callback that takes no arguments and is invoked as onRefresh.
 */
package app.bridge.callback;

public interface RefreshCallback {
    void onRefresh();
}
