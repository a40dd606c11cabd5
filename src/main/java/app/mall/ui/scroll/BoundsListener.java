/*
 * Callback reporting new bounds as x, y, width and height.
 */
package app.mall.ui.scroll;

public interface BoundsListener {

    void onBoundsChanged(int x, int y, int width, int height);
}
