/*
 * Draws one filled rounded bar in a fixed yellow, with a 13 dp corner radius, whose width is the
 * view width times a progress fraction. setProgress stores the fraction and invalidates the view
 * so that onDraw repaints the bar.
 */
package com.brabezo.www.app.vote.v2.ranking;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class ProgressLinearLayout extends View {
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public RectF rect = new RectF();
    public float cornerRadius;
    public float progress;

    public ProgressLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        paint.setColor(Color.parseColor("#FFCE15"));

        cornerRadius = 13 * getResources().getDisplayMetrics().density;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        rect.left = 0;
        // A progress of 0.5 on a 200 px wide view draws a 100 px bar, and nothing here clamps the
        // value to the 0 to 1 range.
        rect.right = getWidth() * progress;
        rect.top = 0;
        rect.bottom = getHeight();

        paint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
    }

    public void setProgress(float progress) {
        this.progress = progress;

        invalidate();
    }
}
