// Stand-in for SmartRefreshLayout 1.x (not served here): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * The view shown above the content while it is pulled down and while it refreshes. Heights are
 * in pixels; extendHeight is how far the pull may go past height.
 */
public interface RefreshHeader {

    @NonNull
    View getView();

    @NonNull
    SpinnerStyle getSpinnerStyle();

    void setPrimaryColors(@ColorInt int... colors);

    /**
     * Called once when the header is placed in a layout.
     */
    void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight);

    /**
     * The finger pulls the content down to offset; percent is offset / height.
     */
    void onPulling(float percent, int offset, int height, int extendHeight);

    /**
     * The content moves back on its own (after release or after the refresh finished).
     */
    void onReleasing(float percent, int offset, int height, int extendHeight);

    /**
     * The pull was released past the header height, so a refresh starts.
     */
    void onRefreshReleased(@NonNull RefreshLayout layout, int height, int extendHeight);

    /**
     * The refresh is running; the header starts its animation.
     */
    void onStartAnimator(@NonNull RefreshLayout layout, int height, int extendHeight);

    /**
     * The refresh finished. Returns how many milliseconds the header still wants to stay open.
     */
    int onFinish(@NonNull RefreshLayout layout, boolean success);

    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);

    boolean isSupportHorizontalDrag();

    void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);
}
