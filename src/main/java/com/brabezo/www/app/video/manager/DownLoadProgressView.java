/*
 * Draws a horizontal bar split at the fraction progress/max of the view's width. The filled part
 * runs from the left edge in one color, and the rest runs to the right edge in another.
 * setProgress stores both values and calls invalidate, so onDraw repaints with the new split.
 */
package com.brabezo.www.app.video.manager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class DownLoadProgressView extends View {
    public int max = 100;
    public int progress;
    public Rect progressRect = new Rect();
    public Rect remainRect = new Rect();
    public Paint paint = new Paint();

    public DownLoadProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int progress, int max) {
        this.progress = progress;
        this.max = max;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        progressRect.left = 0;
        // Multiplying by 1f makes the division floating point, so with progress 30 and max 100 on
        // a 200-pixel-wide view the split lands at 60.
        progressRect.right = (int) ((progress * 1f / max) * getWidth());
        progressRect.top = 0;
        progressRect.bottom = getHeight();

        paint.setColor(Color.parseColor("#FFCE15"));
        canvas.drawRect(progressRect, paint);

        remainRect.left = progressRect.right;
        remainRect.right = getWidth();
        remainRect.top = 0;
        remainRect.bottom = getHeight();

        paint.setColor(Color.parseColor("#FFFFFF"));
        canvas.drawRect(remainRect, paint);
    }
}
