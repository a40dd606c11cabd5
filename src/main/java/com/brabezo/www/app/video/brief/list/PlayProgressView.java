/*
 * Draws a flat horizontal progress bar. The part covering progress/max of the width is filled in a
 * brighter translucent white, and the rest in a fainter one. Each setProgress call stores both
 * values and requests a redraw.
 */
package com.brabezo.www.app.video.brief.list;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class PlayProgressView extends View {

    /**
     * Defaults give an empty bar, with 0 out of 100.
     */
    public long progress = 0;
    public long max = 100;
    public Rect progressRect = new Rect();
    public Rect remainRect = new Rect();
    public Paint paint = new Paint();

    public PlayProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(long progress, long max) {
        this.progress = progress;
        this.max = max;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        progressRect.left = 0;
        // The filled width is width × progress / max. For example, a width of 300 with progress 25
        // and max 100 gives a right edge of 75.
        progressRect.right = (int) (getWidth() * (progress * 1f / max));
        progressRect.top = 0;
        progressRect.bottom = getHeight();
        paint.setColor(0x66ffffff);
        canvas.drawRect(progressRect, paint);

        // The remaining part starts exactly where the filled part ends, so together they cover the
        // full width.
        remainRect.left = progressRect.right;
        remainRect.right = getWidth();
        remainRect.top = 0;
        remainRect.bottom = getHeight();
        paint.setColor(0x2effffff);
        canvas.drawRect(remainRect, paint);
    }
}
