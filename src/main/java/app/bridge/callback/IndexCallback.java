/*
 * Single-method callback that receives one int index.
 */
package app.bridge.callback;

public interface IndexCallback {
    void onIndex(int index);
}
