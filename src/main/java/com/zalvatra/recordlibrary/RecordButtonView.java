/*
 * Recording button view. startRecord stamps the start time on the uptime clock and posts tick,
 * which redraws every 50 ms until recordTime has passed and then calls stopRecord. stopRecord
 * clears recording, cancels the tick and notifies onTimeOverListener; it does nothing when not
 * recording, which keeps the notification to one per take. onDraw reads the same start time to
 * size the progress arc.
 */
package com.zalvatra.recordlibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round record button. While recording, a ring fills up over the record time; when it is full, or
 * when stopRecord is called during a recording, the take is over and the listener hears it once.
 */
public class RecordButtonView extends View {

    public interface OnTimeOverListener {
        void onTimeOver();
    }

    public OnTimeOverListener onTimeOverListener;
    /**
     * Default 10 000 ms. Changing it mid-take does not restart the take, but tick and onDraw use
     * the new value on their next run.
     */
    public int recordTime = 10 * 1000;
    public boolean recording;
    public long startTime;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public RectF ring = new RectF();

    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // A tick that runs after recording has ended returns without redrawing or reposting.
            if (!recording) {
                return;
            }
            // The uptime clock does not jump with wall-clock changes. For a take started at 5000
            // with 10000 ms, the first tick at 15000 or later ends it.
            if (SystemClock.uptimeMillis() - startTime >= recordTime) {
                stopRecord();
                return;
            }
            invalidate();
            postDelayed(this, 50);
        }
    };

    public RecordButtonView(Context context) {
        this(context, null);
    }

    public RecordButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTimeOverListener(OnTimeOverListener onTimeOverListener) {
        this.onTimeOverListener = onTimeOverListener;
    }

    /**
     * Longest take in milliseconds.
     */
    public void setRecordTime(int recordTime) {
        this.recordTime = recordTime;
    }

    public void startRecord() {
        recording = true;
        startTime = SystemClock.uptimeMillis();
        // Removes a tick left from an earlier start, so calling startRecord twice still leaves a
        // single 50 ms loop, timed from the new start.
        removeCallbacks(tick);
        post(tick);
        invalidate();
    }

    public void stopRecord() {
        if (!recording) {
            return;
        }
        recording = false;
        removeCallbacks(tick);
        invalidate();
        if (onTimeOverListener != null) {
            onTimeOverListener.onTimeOver();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the pending tick when the view leaves the window; recording stays true and the
        // listener is not called.
        removeCallbacks(tick);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float stroke = size / 12f;
        float radius = size / 2f - stroke;
        // Outer ring, then the red centre: a circle when idle, a smaller square while recording.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(0x80FFFFFF);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.RED);
        if (recording) {
            // The square's half-side is radius / 2.5, so the square is 0.8 of the radius across.
            float half = radius / 2.5f;
            canvas.drawRect(cx - half, cy - half, cx + half, cy + half, paint);
            // Elapsed share of recordTime, capped at 1. For example, 2500 ms of 10000 gives 0.25,
            // a 90 degree arc drawn clockwise from the top (-90 degrees) with the ring's stroke
            // width.
            float progress = Math.min(1f, (SystemClock.uptimeMillis() - startTime) / (float) recordTime);
            paint.setStyle(Paint.Style.STROKE);
            ring.set(cx - radius, cy - radius, cx + radius, cy + radius);
            canvas.drawArc(ring, -90, 360 * progress, false, paint);
        } else {
            canvas.drawCircle(cx, cy, radius - stroke, paint);
        }
    }
}
