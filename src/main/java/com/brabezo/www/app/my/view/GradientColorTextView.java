/*
 * Text view that paints its text with a left-to-right gradient between two fixed colours, spanning
 * the view's measured width.
 */
package com.brabezo.www.app.my.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 渐变色
 */
public class GradientColorTextView extends AppCompatTextView {
    /**
     * Every constructor chains down to the three-argument one, so there is no extra setup to
     * repeat.
     */
    public GradientColorTextView(Context context) {
        this(context, null);
    }

    public GradientColorTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradientColorTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    @SuppressLint ( "DrawAllocation" )
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The shader is rebuilt only when the bounds change, because the gradient ends at the
        // measured width. For example, at width 300 the colour runs from x 0 to 300, and CLAMP
        // holds the end colours outside that range. Setting it on the view's TextPaint makes later
        // text drawing use it in place of the plain text colour.
        if (changed) {
            //实现文字颜色的渐变
            TextPaint paint = getPaint();
            LinearGradient linearGradient = new LinearGradient(0, 0, getMeasuredWidth(), 0,
                    Color.parseColor("#E09A49"),
                    Color.parseColor("#EBCA90"), Shader.TileMode.CLAMP);
            paint.setShader(linearGradient);
        }
    }
}
