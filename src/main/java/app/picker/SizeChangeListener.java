/*
 * Callback that receives a view's new width and height, followed by the old ones.
 */
package app.picker;

public interface SizeChangeListener {
    void onSizeChanged(int w, int h, int oldw, int oldh);
}
