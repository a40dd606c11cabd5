/*
 * Lets the user drag two thumbs to pick a sub-range of long values. Touch x positions become
 * values through xToValue, and values become x positions through valueToX. Both map over the view
 * width minus one thumbWidth at each side, and onDraw uses the same mapping, so the drawing and
 * the hit testing agree. A down stores the nearer thumb in pressedThumb. Each move and the final
 * up set that thumb through moveThumb and the clamping setters, and notifyListener reports the
 * selection. Call setRangeValues before setting selected values, because before it both absolute
 * bounds are 0 and every set value clamps to 0.
 */
package com.brabezo.www.app.video.release.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Bar with two thumbs choosing a [min, max] range out of the absolute range. Values are longs in
 * the caller's unit (milliseconds in VideoEditView). The listener hears every down, move (when
 * notifying while dragging) and up with the MotionEvent action and the thumb being dragged.
 */
public class RangeSeekBar extends View {

    /**
     * Stored in pressedThumb while a drag is in progress, and null between gestures.
     */
    public enum Thumb {
        MIN, MAX
    }

    /**
     * The action is ACTION_DOWN, ACTION_MOVE or ACTION_UP, since a cancel is reported as
     * ACTION_UP. isMin is simply pressedThumb == MIN.
     */
    public interface OnRangeSeekBarChangeListener {
        void onRangeSeekBarValuesChanged(RangeSeekBar bar, long minValue, long maxValue, int action, boolean isMin, Thumb pressedThumb);
    }

    public long absoluteMinValue;
    public long absoluteMaxValue;
    /**
     * The setters keep selectedMinValue <= selectedMaxValue, and both stay inside the absolute
     * range.
     */
    public long selectedMinValue;
    public long selectedMaxValue;
    /**
     * When this is false, the listener hears only the down and the up of each drag.
     */
    public boolean notifyWhileDragging;
    /**
     * Set on ACTION_DOWN and cleared on up or cancel.
     */
    public Thumb pressedThumb;
    public OnRangeSeekBarChangeListener listener;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 12 dp in pixels, for example 24 px at density 2. It is both the thumb width and the track
     * inset on each side.
     */
    public float thumbWidth;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbWidth = 12 * getResources().getDisplayMetrics().density;
    }

    public void setRangeValues(long minValue, long maxValue) {
        absoluteMinValue = minValue;
        absoluteMaxValue = maxValue;
        // The existing selection is re-clamped to the new range. For example, a selection of [0,
        // 0] under a new range [1000, 9000] becomes [1000, 1000], so the caller must set the max
        // again afterwards.
        selectedMinValue = clamp(selectedMinValue);
        selectedMaxValue = clamp(selectedMaxValue);
        invalidate();
    }

    public void setSelectedMinValue(long value) {
        // The min cannot pass the max: with the max at 3000, setSelectedMinValue(5000) stores
        // 3000.
        selectedMinValue = Math.min(clamp(value), selectedMaxValue);
        invalidate();
    }

    public void setSelectedMaxValue(long value) {
        // The max cannot drop below the min: with the min at 4000, setSelectedMaxValue(1000)
        // stores 4000.
        selectedMaxValue = Math.max(clamp(value), selectedMinValue);
        invalidate();
    }

    public long getSelectedMinValue() {
        return selectedMinValue;
    }

    public long getSelectedMaxValue() {
        return selectedMaxValue;
    }

    public void setNotifyWhileDragging(boolean notifyWhileDragging) {
        this.notifyWhileDragging = notifyWhileDragging;
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener listener) {
        this.listener = listener;
    }

    public final long clamp(long value) {
        // With range [1000, 9000], clamp(-5) gives 1000 and clamp(20000) gives 9000.
        return Math.max(absoluteMinValue, Math.min(absoluteMaxValue, value));
    }

    /** Left edge of the track to its right edge, leaving room for half a thumb at each end. */
    public final float valueToX(long value) {
        // Example: width 324 and thumbWidth 12 give usable 300. With range [0, 10000], value 2500
        // gives ratio 0.25, so x = 12 + 75 = 87. A zero span puts every value at the left edge
        // instead of dividing by zero.
        float usable = getWidth() - 2 * thumbWidth;
        long span = absoluteMaxValue - absoluteMinValue;
        float ratio = span > 0 ? (value - absoluteMinValue) / (float) span : 0f;
        return thumbWidth + ratio * usable;
    }

    public final long xToValue(float x) {
        float usable = getWidth() - 2 * thumbWidth;
        // Before layout the width is 0, so usable is not positive and the absolute minimum is
        // returned.
        if (usable <= 0) {
            return absoluteMinValue;
        }
        // Touches beyond the track clamp the ratio to 0..1. With the numbers above, x = 87 maps
        // back to 2500.
        float ratio = Math.max(0f, Math.min(1f, (x - thumbWidth) / usable));
        return clamp(absoluteMinValue + Math.round(ratio * (absoluteMaxValue - absoluteMinValue)));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float minX = valueToX(selectedMinValue);
        float maxX = valueToX(selectedMaxValue);
        int height = getHeight();
        // Outside the selection is shaded.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x99000000);
        // The shading stops at the outer edges of the thumbs, so the thumbs themselves are not
        // darkened.
        canvas.drawRect(0, 0, minX - thumbWidth, height, paint);
        canvas.drawRect(maxX + thumbWidth, 0, getWidth(), height, paint);
        // Frame of the selection, then the two thumbs.
        paint.setColor(Color.WHITE);
        // The frame lines are a quarter of a thumb thick, for example 6 px for a 24 px thumb.
        float line = thumbWidth / 4;
        canvas.drawRect(minX, 0, maxX, line, paint);
        canvas.drawRect(minX, height - line, maxX, height, paint);
        // Each thumb sits outside the selected span: the min thumb to the left of minX and the max
        // thumb to the right of maxX. This is why valueToX insets the track by a full thumbWidth.
        canvas.drawRect(minX - thumbWidth, 0, minX, height, paint);
        canvas.drawRect(maxX, 0, maxX + thumbWidth, height, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // A disabled bar does not consume the touch, so the touch goes elsewhere.
            return false;
        }
        // The mask strips the pointer-index bits, and only the first pointer's x is used.
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        float x = event.getX();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb is taken.
                pressedThumb = Math.abs(x - valueToX(selectedMinValue)) <= Math.abs(x - valueToX(selectedMaxValue)) ? Thumb.MIN : Thumb.MAX;
                // Keeps a scrolling parent from stealing the drag until the up or cancel.
                getParent().requestDisallowInterceptTouchEvent(true);
                setPressed(true);
                // The down is reported before any movement, so it carries the values unchanged.
                notifyListener(MotionEvent.ACTION_DOWN);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pressedThumb != null) {
                    moveThumb(x);
                    if (notifyWhileDragging) {
                        notifyListener(MotionEvent.ACTION_MOVE);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pressedThumb != null) {
                    // The final position is applied before the up is reported. A cancel takes the
                    // same path.
                    moveThumb(x);
                    notifyListener(MotionEvent.ACTION_UP);
                }
                // Cleared only after notifying, so the listener still learns which thumb was
                // dragged.
                pressedThumb = null;
                setPressed(false);
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Goes through the setters, so the clamping and the min <= max ordering still hold.
     */
    public final void moveThumb(float x) {
        if (pressedThumb == Thumb.MIN) {
            setSelectedMinValue(xToValue(x));
        } else if (pressedThumb == Thumb.MAX) {
            setSelectedMaxValue(xToValue(x));
        }
    }

    public final void notifyListener(int action) {
        if (listener != null) {
            listener.onRangeSeekBarValuesChanged(this, selectedMinValue, selectedMaxValue, action, pressedThumb == Thumb.MIN, pressedThumb);
        }
    }
}
