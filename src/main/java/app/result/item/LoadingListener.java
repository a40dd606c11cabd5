/*
 * Listener that receives progress values as longs and a dismiss signal.
 */
package app.result.item;

public interface LoadingListener {
    void onProgress(long value);

    void onDismiss();
}
