/*
 * Each draw rebuilds the circle from the view's current size, clips the canvas to it, lets the
 * image draw, then restores the canvas so the clip affects only this view's content.
 */
package info.cc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView whose content is clipped to the largest circle centred in the view.
 */
public class CircularImageView extends AppCompatImageView {

    public Path clipPath = new Path();

    public CircularImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        clipPath.reset();
        // Example: a 200×100 view gives centre (100, 50) and radius 50.
        clipPath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
