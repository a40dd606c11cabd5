/*
 * Pull-to-refresh header for SmartRefreshLayout that shows a circular spinner, a CircleImageView
 * holding a WaveDrawable, with an optional filled wave behind it. The layout drives it:
 * onStateChanged shows the circle when a pull starts, and onPulling and onReleasing map the drag
 * offset to arrow trim, rotation, alpha and position. onRefreshReleased starts spinning and moves
 * the circle to rest, and onFinish stops and shrinks it. The drag callbacks store the wave depth
 * and bulge, which dispatchDraw paints.
 */
package app.ui.refresh;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.brabezo.app.R;

/**
 * 谷歌MD风格的Header
 * Material风格 蓝白
 */
@SuppressWarnings({"UnusedDeclaration"})
public class MaterialHeader extends ViewGroup implements RefreshHeader {

    protected boolean showWave = false;
    protected Path wavePath;
    protected Paint wavePaint;
    // Wave depth, capped at the header height passed in by the layout.
    protected int waveHeight;
    // Drag distance beyond that height; it deepens the middle of the wave.
    protected int bulge;
    // Circle diameter in pixels (40dp, set in init); also the circle's starting offset above the
    // top edge.
    protected int headerHeight;
    protected com.scwang.smartrefresh.header.material.CircleImageView circleView;
    protected WaveDrawable progressDrawable;
    // Set by onFinish so onReleasing stops driving the spinner; cleared when a new pull begins.
    protected boolean finished;
    protected com.scwang.smartrefresh.layout.constant.RefreshState state;

    public MaterialHeader(Context context) {
        super(context);
        init(context, null);
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        progressDrawable.stop();
        circleView.animate().scaleX(0).scaleY(0);
        finished = true;
        return 0;
    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int headerHeight) {
    }

    @Override
    public void onPulling(float percent, int offset, int headerHeight, int extendHeight) {
        if (showWave) {
            waveHeight = Math.min(offset ,headerHeight);
            bulge = Math.max(0, offset - headerHeight);
            postInvalidate();
        }
        // While refreshing, the spinner keeps its own animation and only the position follows the
        // drag.
        if (state != com.scwang.smartrefresh.layout.constant.RefreshState.Refreshing) {
            float radio = offset * 1f / headerHeight;
            // With headerHeight 100, offset 80 gives radio 0.8 and percent2 (0.8 - 0.4) * 5/3 ≈
            // 0.67, so the arrow grows from 40% to 100% of the height.
            float percent2 = (float) Math.max(Math.min(1, Math.abs(radio)) - .4, 0) * 5 / 3;
            // Tension rises only past the height, capped at two heights, so it lies in 0..0.5:
            // offset 150 gives 0.125 and extraMf ≈ 0.22 of extra rotation.
            double tension = Math.max(0, Math.min(Math.abs(offset) - headerHeight, headerHeight * 2) / (float) headerHeight) / 4;
            float extraMf = (float) (tension - Math.pow(tension, 2)) * 2;
            progressDrawable.setArrowEnabled(true);
            progressDrawable.setStartEndTrim(0, Math.min(0.8f, percent2 * 0.8f));
            progressDrawable.setArrowScale(Math.min(1, percent2));
            progressDrawable.setRotation((-0.25f + 0.4f * percent2 + extraMf * 2) * .5f);
            circleView.setAlpha(Math.min(1, radio * 2));
        }
        // The circle follows the finger at first, then moves at half speed: with field
        // headerHeight 80, offset 60 gives 60 and offset 200 gives 140.
        circleView.setTranslationY(Math.min(offset, this.headerHeight / 2 + offset / 2));
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public final void init(Context context, AttributeSet attrs) {
        setMinimumHeight(com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(100));
        progressDrawable = new WaveDrawable(context, this);
        progressDrawable.setBackColor(0xFFFAFAFA);
        progressDrawable.setAlpha(255);
        progressDrawable.setColorSchemeColors(new int[]{getResources().getColor(R.color.layout_background)});

        circleView = new com.scwang.smartrefresh.header.material.CircleImageView(context, 0xFFFAFAFA);
        // setElevation exists only from Lollipop on, so any failure on older devices is swallowed.
        try {
            circleView.setElevation(0);
        } catch (Throwable ignored) {
        }
        circleView.setBackgroundColor(getResources().getColor(R.color.layout_background_high_contrast));
        circleView.setImageDrawable(progressDrawable);
        circleView.setVisibility(GONE);
        addView(circleView);

        headerHeight = (int)(40 * getResources().getDisplayMetrics().density);

        wavePath = new Path();
        wavePaint = new Paint();
        wavePaint.setAntiAlias(true);
        wavePaint.setStyle(Paint.Style.FILL);

        // Styled values are read by index from R.styleable.MaterialHeader; attrs is null when
        // called from the one-argument constructor.
        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MaterialHeader);

        showWave = ta.getBoolean(3, showWave);
        wavePaint.setColor(ta.getColor(0, 0xff11bbff));

        // A shadow is set only when index 2 is present, and the software layer lets the paint's
        // shadow layer render.
        if (ta.hasValue(2)) {
            int radius = ta.getDimensionPixelOffset(2, 0);
            int color = ta.getColor(1, Color.BLACK);
            wavePaint.setShadowLayer(radius, 0, 0, color);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }

        ta.recycle();
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
        // Without the wave, the header asks the kernel not to translate content by default.
        if (!showWave) {
            kernel.requestDefaultHeaderTranslationContent(false);
        }
        // The design-time preview fills half the height with wave and bulge so onLayout can place
        // the circle on it.
        if (isInEditMode()) {
            waveHeight = height / 2;
            bulge = height / 2;
        }
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int headerHeight, int extendHeight) {

    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, com.scwang.smartrefresh.layout.constant.RefreshState oldState, com.scwang.smartrefresh.layout.constant.RefreshState newState) {
        state = newState;
        switch (newState) {
            case PullDownToRefresh:
                finished = false;
                circleView.setVisibility(VISIBLE);
                circleView.setScaleX(1);
                circleView.setScaleY(1);
                break;
        }
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onReleasing(float percent, int offset, int height, int maxDragHeight) {
        // Once spinning or finished, only the wave tracks the offset and the spinner's look is
        // left alone.
        if (progressDrawable.isRunning() || finished) {
            if (showWave) {
                waveHeight = Math.min(offset ,height);
                bulge = Math.max(0, offset - height);
                postInvalidate();
            }
        } else {
            onPulling(percent, offset, height, maxDragHeight);
        }
    }

    @Override
    public void onRefreshReleased(RefreshLayout layout, int headerHeight, int extendHeight) {
        progressDrawable.start();
        int y = (int) circleView.getTranslationY();
        // The rest position is half of each height: layout height 100 and field 80 give
        // translation 90. The animation is skipped when the circle is already there.
        if (y != this.headerHeight / 2 + headerHeight / 2) {
            circleView.animate().translationY(headerHeight / 2 + this.headerHeight / 2);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (showWave) {
            wavePath.reset();
            // The path runs from the top-left corner down to the wave depth, curves across with a
            // control point bulge * 1.9 lower at mid-width, then returns to the top-right; filling
            // closes it.
            wavePath.lineTo(0, waveHeight);
            wavePath.quadTo(getMeasuredWidth() / 2, waveHeight + bulge * 1.9f, getMeasuredWidth(), waveHeight);
            wavePath.lineTo(getMeasuredWidth(), 0);
            canvas.drawPath(wavePath, wavePaint);//绘制贝塞尔路径
        }
        super.dispatchDraw(canvas);
    }

    @NonNull
    @Override
    public com.scwang.smartrefresh.layout.constant.SpinnerStyle getSpinnerStyle() {
        return com.scwang.smartrefresh.layout.constant.SpinnerStyle.MatchLayout;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() == 0) {
            return;
        }
        int width = getMeasuredWidth();
        int circleWidth = circleView.getMeasuredWidth();
        int circleHeight = circleView.getMeasuredHeight();
        if (isInEditMode() && waveHeight > 0) {
            int top = waveHeight - circleHeight / 2;
            circleView.layout(width / 2 - circleWidth / 2, top, width / 2 + circleWidth / 2, top + circleHeight);
            progressDrawable.setArrowEnabled(true);
            progressDrawable.setStartEndTrim(0, 0.8f);
            progressDrawable.setArrowScale(1f);
            circleView.setAlpha(1f);
            circleView.setVisibility(VISIBLE);

        } else {
            // The circle is measured as a headerHeight square, so this places it exactly above the
            // top edge, and translationY brings it down.
            circleView.layout(width / 2 - circleWidth / 2, -headerHeight, width / 2 + circleWidth / 2, circleHeight - headerHeight);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(widthSize, heightSize);
        circleView.measure(
                MeasureSpec.makeMeasureSpec(headerHeight, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(headerHeight, MeasureSpec.EXACTLY));
    }

    @Deprecated
    @Override
    public void setPrimaryColors(@ColorInt int... colors) {
        // Only the first color is used, for the wave; an empty call changes nothing.
        if (colors.length > 0) {
            wavePaint.setColor(colors[0]);
        }
    }
}
