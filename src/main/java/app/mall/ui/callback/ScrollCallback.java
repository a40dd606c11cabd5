package app.mall.ui.callback;

/**
 * Callback reporting a float total together with an int count.
 */
public interface ScrollCallback {
    void onTotalChanged(float total, int count);
}
