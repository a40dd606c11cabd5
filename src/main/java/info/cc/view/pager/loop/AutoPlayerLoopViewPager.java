/*
 * A looping ViewPager that moves one page at a time on a timer and pauses while the user touches
 * it. The constructor uses reflection to store a FixedScroller with a 500 ms duration in
 * RealLoopViewPager's field j. Auto-play is a Runnable that posts itself again: startAutoPlay
 * schedules it, each run moves to the next item and reschedules, and stopAutoPlay removes it.
 * Touch handling stops the timer on press and restarts it on release or cancel.
 */
package info.cc.view.pager.loop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import app.time.Tracker;
import app.pager.FixedScroller;

import java.lang.reflect.Field;

public class AutoPlayerLoopViewPager extends RealLoopViewPager  {
    public String tag = AutoPlayerLoopViewPager.class.getSimpleName();

    public AutoPlayerLoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);

        try {
            Field field = RealLoopViewPager.class.getDeclaredField("j");

            FixedScroller fixedScroller = new FixedScroller( context, new LinearOutSlowInInterpolator() );
            fixedScroller.setDuration(500); // 设置ViewPager切换页间动画的执行时间

            field.setAccessible(true);
            field.set(this, fixedScroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports horizontal scrollability in both directions whatever the current page is.
     */
    @Override
    public boolean canScrollHorizontally(int direction) {
        return true;
    }

    // ------------------------------<< 自动播放 >>---------------------------------

    // 切换时间间隔
    public long intervalMillis = 3000;
    // 是否自动播放
    public boolean autoPlaying = false;

    /**
     * The autoPlaying flag is not read here; only removeCallbacks stops the chain. At item 4, for
     * example, a run selects 5 and fires again after intervalMillis, 3000 ms by default.
     */
    public Runnable autoPlayRunnable = new Runnable() {
        @Override
        public void run() {
            int currentItem = getCurrentItem();
            int nextItem = ++currentItem;
            setCurrentItem(nextItem);
            postDelayed(autoPlayRunnable, intervalMillis);
        }
    };

    /**
     * 是否正在自动播放
     */
    public boolean isAutoPlaying() {
        return autoPlaying;
    }

    /**
     * 开始自动播放
     */
    public void startAutoPlay() {
        autoPlaying = true;
        // 防止重复添加
        removeCallbacks(autoPlayRunnable);
        postDelayed(autoPlayRunnable, intervalMillis);
    }

    /**
     * 停止自动播放
     */
    public void stopAutoPlay() {
        autoPlaying = false;
        removeCallbacks(autoPlayRunnable);
    }

    // ------------------------------<< onXXXEvent >>---------------------------------
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (getParent() != null)
            getParent().requestDisallowInterceptTouchEvent(true);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                stopAutoPlay();
                break;
            case MotionEvent.ACTION_CANCEL:
                startAutoPlay();
                break;
        }

        Tracker.log(tag, "onInterceptTouchEvent() " + ev.getAction());
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Any lifted or cancelled touch calls startAutoPlay, so a touch starts auto-play even if
        // it was never started.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                startAutoPlay();
                break;
        }

        Tracker.log(tag, "onTouchEvent() " + ev.getAction());
        return super.onTouchEvent(ev);
    }
}
