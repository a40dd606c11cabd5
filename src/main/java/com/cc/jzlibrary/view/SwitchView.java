/*
 * Custom toggle view. The constructor applies XML attributes through SwitchStyler and wires a
 * click listener that flips checked and then reports the new state. Each draw reads checked and
 * the four color fields. setCheck requests a redraw, but the color setters do not, so a color
 * change appears only at the next redraw.
 */
package com.cc.jzlibrary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import ui.SwitchStyler;

/**
 * On/off switch: a rounded track with a round button at its left (off) or right (on) end. A tap
 * toggles it and tells the listener; setCheck changes it silently.
 */
public class SwitchView extends View {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchView view, boolean isChecked);
    }

    public boolean checked;
    public OnCheckedChangeListener listener;
    public int offBackColor = Color.parseColor("#DDDDDD");
    public int onBackColor = Color.parseColor("#4CD964");
    public int offButtonColor = Color.WHITE;
    public int onButtonColor = Color.WHITE;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public RectF track = new RectF();

    public SwitchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        new SwitchStyler(this).loadAttributes(attrs, 0);
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state changes before the listener runs, so the listener sees the new value;
                // tapping a switch that is on reports false.
                setCheck(!checked);
                if (listener != null) {
                    listener.onCheckedChanged(SwitchView.this, checked);
                }
            }
        });
    }

    public void setCheck(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public void setOffBackColor(int offBackColor) {
        this.offBackColor = offBackColor;
    }

    public void setOnBackColor(int onBackColor) {
        this.onBackColor = onBackColor;
    }

    public void setOffButtonColor(int offButtonColor) {
        this.offButtonColor = offButtonColor;
    }

    public void setOnButtonColor(int onButtonColor) {
        this.onButtonColor = onButtonColor;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 51 x 31 dp unless the layout gives exact sizes.
        float density = getResources().getDisplayMetrics().density;
        // resolveSize keeps the preferred size for wrap_content, uses an exact size as given, and
        // caps at an AT_MOST bound; at density 3 the preferred size is 153 x 93 px.
        setMeasuredDimension(resolveSize((int) (51 * density), widthMeasureSpec), resolveSize((int) (31 * density), heightMeasureSpec));
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Half the height makes both track ends semicircles and sets how far the button centre
        // sits from each edge.
        float radius = getHeight() / 2f;
        track.set(0, 0, getWidth(), getHeight());
        paint.setColor(checked ? onBackColor : offBackColor);
        canvas.drawRoundRect(track, radius, radius, paint);
        float inset = 2 * getResources().getDisplayMetrics().density;
        // The button centre is one radius in from the right edge when on and from the left edge
        // when off; its radius shrinks by 2 dp so a rim of track shows. At 153 x 93 px and density
        // 3: radius 46.5, on-centre x 106.5, button radius 40.5.
        float cx = checked ? getWidth() - radius : radius;
        paint.setColor(checked ? onButtonColor : offButtonColor);
        canvas.drawCircle(cx, radius, radius - inset, paint);
    }
}
