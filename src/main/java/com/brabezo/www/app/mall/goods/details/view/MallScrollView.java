/*
 * Scroll view that reports every scroll change to at most one listener, passing the view itself
 * rather than the offsets.
 */
package com.brabezo.www.app.mall.goods.details.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import app.mall.ui.goods.photo.ScrollViewListener;

public class MallScrollView extends ScrollView {

    public MallScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollViewListener scrollListener;

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // Runs after the superclass has handled the change. With no listener set, the view behaves
        // as a plain ScrollView.
        if (scrollListener != null) {
            scrollListener.onScrollViewAttached(this);
        }
    }

    /**
     * Replaces any earlier listener, and null stops the callbacks.
     */
    public void setOnScrollChangedListener(ScrollViewListener listener) {
        scrollListener = listener;
    }
}
