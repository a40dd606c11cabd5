package app.mall.ui.callback;

public interface ScrollCallback {
    void onScroll(float x, int e);
}
