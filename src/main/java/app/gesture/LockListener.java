/*
 * Receives LongVideoControlView's lock and unlock notifications after its icon changes.
 */
package app.gesture;

public interface LockListener {
    void onUnlock();

    void onLock();
}
