/*
 * Single-method callback that receives a seek position as a long.
 */
package app.gesture;

public interface SeekListener {
    public void seekTo(long position);
}
