/*
 * Each draw rebuilds a rounded rectangle from the current view size, clips the canvas to it around
 * the image drawing, then restores the canvas.
 */
package info.cc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView whose content is clipped to a rectangle with rounded corners (radius 4dp).
 */
public class CustomRoundAngleImageView extends AppCompatImageView {

    public float radius;
    public Path clipPath = new Path();
    public RectF bounds = new RectF();

    public CustomRoundAngleImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // 4dp converted to pixels, e.g. density 3 gives a radius of 12 px.
        radius = 4 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Refreshed on every draw, so the clip follows any change in size.
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
