package app.pager;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * The type Fixed scroller.
 */
public class FixedScroller extends Scroller {

    /**
     * Instantiates a new Fixed scroller.
     *
     * @param context the context
     * @param interpolator the interpolator
     */
    public FixedScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public int duration = 0;

    /**
     * Sets duration.
     *
     * @param duration the duration
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override public void startScroll(int startX, int startY, int dx, int dy) {
        // This routes through the five-argument overload, so both entry points use the same
        // duration.
        startScroll(startX, startY, dx, dy, duration);
    }

    @Override public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The caller's duration argument is ignored. Every scroll uses the value from setDuration,
        // which defaults to 0.
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

}
