/*
 * Horizontal seek bar drawn by hand: a thin line across the view and a rectangular thumb whose
 * position is normalizedValue, a fraction clamped to 0..1 that maps to 0..maxValue. Geometry is
 * recomputed on each layout and drives hit testing, drawing and the touch-to-value mapping. Touch
 * handling moves the thumb and reports start, change and stop to the listener, while setProgress
 * lets other code move it.
 */
package com.cc.videoplay.controller.plugins;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import app.time.Tracker;

public class PlayProgressView extends View {
    public String TAG = PlayProgressView.class.getSimpleName();
    /**
     * seekBar 绑定事件回调
     */
    public OnSeekBarChangeListener mSeekListener;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The progress bar color
     */
    public final int backgroundColor = -1;
    public final int progressColor  = -1;
    /**
     * The normalized Value of the thumb
     */
    public float normalizedValue = 0f;
    /**
     * Whether to notify the listener while the thumb moves
     */
    public boolean notifyOnTouchMove = true;
    public int thumbWidth;
    public int touchSlop;
    public int trackWidth;
    public float maxValue = 100;
    public float touchDownX;
    public boolean thumbTouched;
    /**
     * Whether to drag
     */
    public boolean dragging;
    public int horizontalPadding;
    public int centerY;

    public PlayProgressView(Context context) {
        this(context, null);
    }

    public PlayProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFocusable(true);
        setFocusableInTouchMode(true);
        // touchSlop is the platform's minimum travel, in pixels, before a move counts as a drag.
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /**
     * Tells the parent not to intercept touch events
     */
    public final void disallowParentIntercept() {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    /**
     * Set the maximum value; the minimum value is ignored
     *
     * @param min min value
     * @param max max value
     */
    public void setMaxValue(float min, float max) {
        this.maxValue = max;
    }

    public final boolean isTouchInTrack(float touchX) {
        // The hit test covers only the thumb: with trackWidth 300, thumbWidth 30 and
        // normalizedValue 0.5 it accepts x strictly between 150 and 180.
        double left = normalizedValue * trackWidth;
        double right = left + thumbWidth;
        return (touchX > left && touchX < right);
    }

    public final float getProgressValue() {
        // With maxValue 100 and normalizedValue 0.5 this returns 50.
        return normalizedValue * maxValue;
    }

    /**
     * Moves the thumb to the designated place
     *
     * @param touchX value
     */
    public final void moveThumbTo(float touchX) {
        // Clamps x to 0..width - horizontalPadding, then subtracts half a thumb so the thumb
        // centre lands under the finger; with width 330, thumbWidth 30 and maxValue 100, x = 165
        // gives (165 - 15) / 300 * 100 = 50, and x = 0 gives a negative value that setProgress
        // clamps to 0.
        int maxP = getWidth() - horizontalPadding;
        if (touchX < 0) {
            touchX = 0;
        } else if (touchX > maxP) {
            touchX = maxP;
        }
        float newThumbValue = touchX / trackWidth * maxValue
            - maxValue * ((thumbWidth / 2f) / trackWidth);
        setProgress(newThumbValue);
    }

    public void startTracking() {
        dragging = true;
        if (mSeekListener != null) {
            mSeekListener.onStartTracking(this);
        }
    }

    public void stopTracking() {
        dragging = false;
        if (mSeekListener != null) {
            mSeekListener.onStopTracking(this);
        }
    }

    @Override
    public void layout(int l, int t, int r, int b) {
        super.layout(l, t, r, b);
        // Geometry depends on the final size, so it is refreshed on every layout; density 2 and
        // width 330 give thumbWidth 30, horizontalPadding 15 and trackWidth 300, the range the
        // thumb's left edge can travel.
        thumbWidth = (int) (15 * getResources().getDisplayMetrics().density);
        horizontalPadding = thumbWidth / 2;
        centerY = getHeight() / 2;
        trackWidth = getWidth() - horizontalPadding * 2;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float lineHight = getResources().getDisplayMetrics().density * 1;
        RectF line = new RectF(horizontalPadding, (getHeight() / 2f) - (lineHight / 2),
            getWidth() - horizontalPadding, (getHeight() / 2f) + (lineHight / 2));

            paint.setColor(backgroundColor);
            canvas.drawRect(line, paint);

            paint.setColor(progressColor);
            canvas.drawRect(line, paint);



        //画进度
        line.left = normalizedValue * trackWidth;
        // The thumb starts at normalizedValue * trackWidth and is thumbWidth wide, so at the
        // maximum its right edge meets the view's right edge.
        line.right = line.left + thumbWidth;
        // centerY is half the height, so the thumb is half the view tall and centred: height 40
        // gives top 10 and bottom 30.
        line.top = (getHeight() -  centerY) / 2f;
        line.bottom = line.top + centerY;
        paint.setColor(progressColor);
        canvas.drawRect(line, paint);
        Tracker.log(TAG,"normalizedThumbValue = " + normalizedValue);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }

        final int action = event.getAction();
        switch (action & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN:
                touchDownX = event.getX();
                // Only a press on the thumb is taken; elsewhere the event goes to the default View
                // handling and no tracking starts.
                thumbTouched = isTouchInTrack(touchDownX);
                if (thumbTouched) {
                    setPressed(true);
                    invalidate();
                    // Avoid slide progress bar parent view is intercepted rolling view
                    moveThumbTo(touchDownX);
                    // Tracking starts on the press itself, so later moves go straight to
                    // moveThumbTo, and the parent is asked not to intercept so a scrolling
                    // container does not take over the drag.
                    startTracking();
                    disallowParentIntercept();
                } else {
                    return super.onTouchEvent(event);
                }
                break;

            case MotionEvent.ACTION_POINTER_DOWN: {
                touchDownX = event.getX();
                invalidate();
                break;
            }

            case MotionEvent.ACTION_MOVE:
                if (thumbTouched) {
                    boolean track = dragging;
                    float touchX = event.getX();
                    if (track) {
                        moveThumbTo(touchX);
                    } else if (Math.abs(touchX - touchDownX) > touchSlop) {
                        setPressed(true);
                        invalidate();
                        startTracking();
                        disallowParentIntercept();
                    }
                    if (notifyOnTouchMove && mSeekListener != null) {
                        mSeekListener.onProgressChanged(this, getProgressValue());
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
                if (dragging) {
                    stopTracking();
                    setPressed(false);
                } else {
                    startTracking();
                    moveThumbTo(event.getX());
                    stopTracking();
                }
                thumbTouched = false;
                invalidate();
                // Every release reports the final value, even when moves already reported it.
                if (mSeekListener != null) {
                    mSeekListener.onProgressChanged(this, getProgressValue());
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                // Cancel ends tracking but, unlike release, reports no value.
                if (dragging) {
                    stopTracking();
                    setPressed(false);
                }
                invalidate();
                break;
        }
        return true;
    }

    /**
     * Monitor progress
     */
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        mSeekListener = listener;
    }

    /**
     * Used to listen to progress changes
     */
    public interface OnSeekBarChangeListener {

        void onStartTracking(PlayProgressView seekBar);

        void onProgressChanged(PlayProgressView seekBar, double currentTime);

        void onStopTracking(PlayProgressView seekBar);
    }

    public void setProgress(float value) {
        // Dividing and then clamping to 0..1 means 150 with maxValue 100 stores 1 and -5 stores 0.
        normalizedValue = value / maxValue;
        normalizedValue = Math.min(1, normalizedValue);
        normalizedValue = Math.max(0, normalizedValue);
        invalidate();
    }

    public void setSecondaryProgress(float value) {
        invalidate();
    }

    public void setSecondaryMaxValue(float value) {
        invalidate();
    }
}
