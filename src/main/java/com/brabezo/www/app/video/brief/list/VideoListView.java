/*
 * Turns a vertical SwipeRecyclerView into a paged video list. Touch events feed a VelocityTracker.
 * On finger up or cancel, snapToItem decides from fling speed or drag distance whether to advance
 * one item or settle back, and smooth-scrolls there. After the estimated scroll time it reports
 * the resulting first-visible position to currentChangeListener. A LinearLayoutManager must be set
 * before touches arrive, and the tracker exists only while the view is attached.
 */
package com.brabezo.www.app.video.brief.list;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import app.bridge.callback.IndexCallback;
import app.time.Tracker;

public class VideoListView extends SwipeRecyclerView {

    public String logTag = "VideoListView";

    /**
     * A third of the screen height is used as the time unit for computeCurrentVelocity, and 1.2
     * times it as the fling speed cap. On a 1920-pixel screen that means 640 ms units with a cap
     * of 768.
     */
    public int pageHeight = getResources().getDisplayMetrics().heightPixels / 3;
    // 必须大于该值才认定为快速滑动
    public int flingThreshold = (int) (pageHeight * 1.2f);

    public VelocityTracker velocityTracker;
    public LinearLayoutManager layoutManager;
    public IndexCallback currentChangeListener;

    public VideoListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * smoothScrollBy keeps its own timing. The returned duration is only an estimate, used to
     * delay the position callback.
     */
    public final int scrollByWithDuration(int dx, int dy) {
        int duration = computeScrollDuration(dx, dy, 0, 0);
        smoothScrollBy(dx, dy);
        return duration;
    }

    // 根据滑动距离和速度计算滚动时长，最长2000ms
    public final int computeScrollDuration(int dx, int dy, int xvel, int yvel) {
        final int absDx = Math.abs(dx);
        final int absDy = Math.abs(dy);
        final boolean horizontal = absDx > absDy;
        final int velocity = (int) Math.sqrt(xvel * xvel + yvel * yvel);
        final int delta = (int) Math.sqrt(dx * dx + dy * dy);
        final int containerSize = horizontal ? getWidth() : getHeight();
        final int halfContainerSize = containerSize / 2;
        final float distanceRatio = Math.min(1.f, 1.f * delta / containerSize);
        final float distance = halfContainerSize + halfContainerSize * interpolate(distanceRatio);
        final int duration;
        if (velocity > 0) {
            duration = 4 * Math.round(1000 * Math.abs(distance / velocity));
        } else {
            final int absDelta = (horizontal ? absDx : absDy);
            final float pageDelta = (float) absDelta / containerSize;
            duration = (int) ((pageDelta + 1) * 300);
        }
        return Math.min(duration, 2000);
    }

    /**
     * Maps t in [0,1] through a small sine curve centred on 0.5, giving a value near zero that
     * adjusts the velocity-based distance.
     */
    public final float interpolate(float t) {
        return (float)Math.sin((float)(t - 0.5f) * (0.3f * 3.141592653589793238f / 2.0f));
    }

    /**
     * 主要的判断为滑动距离是否大于页面一半高度，滑动速度是否大于自定义的最小速度
     */
    public final void snapToItem() {
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        // The reported velocity is capped at flingThreshold, so the fling checks below pass only
        // when the speed reaches that cap.
        velocityTracker.computeCurrentVelocity(pageHeight, flingThreshold);
        float yVelocity = velocityTracker.getYVelocity();
        int runDuration = 0;
        View itemView = layoutManager.getChildAt(0);
        if (itemView != null) {
            Rect headerMargins = new Rect();
            // headerMargins is a new, all-zero Rect, so pageHeightReal equals the first visible
            // item's height.
            int pageHeightReal = itemView.getHeight() + headerMargins.top + headerMargins.bottom;
            // A negative y velocity means the finger moved up. If a next item exists, the scroll
            // brings it to the top and the reported position advances by one.
            if (yVelocity < 0 && Math.abs(yVelocity) >= flingThreshold) {
                if (layoutManager.getChildAt(1) != null) {
                    Rect margins = new Rect();
                    int nextDistance = pageHeightReal - Math.abs(itemView.getTop()) - headerMargins.bottom - margins.top;
                    runDuration = scrollByWithDuration(getScrollX(), nextDistance);
                    firstVisibleItem++;
                }
            }
            else if (yVelocity >= flingThreshold) {
                // A fast downward fling scrolls by the first item's top, which is zero or
                // negative, so that partly hidden item is shown fully again.
                runDuration = scrollByWithDuration(getScrollX(), itemView.getTop() - headerMargins.top);
            }
            else if (Math.abs(itemView.getTop()) >= pageHeightReal / 2) {
                if (layoutManager.getChildAt(1) != null) {
                    Rect margins = new Rect();
                    int nextDistance = pageHeightReal - Math.abs(itemView.getTop()) - headerMargins.bottom - margins.top;
                    runDuration = scrollByWithDuration(getScrollX(), nextDistance);
                    firstVisibleItem++;
                }
            }
            else if (Math.abs(itemView.getTop()) <= pageHeightReal / 2) {
                // Less than half dragged settles back onto the current first item.
                runDuration = scrollByWithDuration(getScrollX(), itemView.getTop() - headerMargins.top);
            }
        }
        // The position is copied into a final local for the Runnable. The 10 ms added to the
        // estimated duration lets the listener fire after the scroll is expected to finish.
        final int position = firstVisibleItem;
        postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyPositionChanged(position);
            }
        }, runDuration + 10);
    }

    public final void notifyPositionChanged(int position) {
        Tracker.log(logTag, "position = " + position);
        if (currentChangeListener != null) {
            currentChangeListener.onIndex(position);
        }
    }

    public void resetCurrent() {
        // Reports position 0 immediately, without scrolling or waiting.
        notifyPositionChanged(0);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The tracker is obtained on attach and recycled on detach. Touch handling relies on it
        // being present between those two calls.
        velocityTracker = VelocityTracker.obtain();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        velocityTracker.recycle();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Tracker.log(logTag, "onTouchEvent action = "+event.getAction());
        // Each event, including the final up, is recorded before the switch, so the velocity read
        // in snapToItem includes it.
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                snapToItem();
                velocityTracker.clear();
                // Up and cancel are consumed here without calling super, so this view's snapping
                // decides where the list settles.
                return true;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        super.setLayoutManager(layoutManager);
        // The cast means any layout manager other than a LinearLayoutManager throws a
        // ClassCastException here.
        this.layoutManager = (LinearLayoutManager) layoutManager;
    }

    public void setOnCurrentChangeListener(IndexCallback currentChangeListener) {
        this.currentChangeListener = currentChangeListener;
    }
}
