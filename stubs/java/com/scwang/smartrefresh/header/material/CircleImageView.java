// Stand-in for SmartRefreshLayout 1.x header module (not served here): only the members this app calls.
package com.scwang.smartrefresh.header.material;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.widget.ImageView;

/**
 * An ImageView on a filled circle; setBackgroundColor recolours the circle.
 */
public class CircleImageView extends ImageView {

    public CircleImageView(Context context, int color) {
        super(context);
        ShapeDrawable circle = new ShapeDrawable(new OvalShape());
        circle.getPaint().setColor(color);
        setBackground(circle);
    }

    @Override
    public void setBackgroundColor(int color) {
        Drawable background = getBackground();
        if (background instanceof ShapeDrawable) {
            ((ShapeDrawable) background).getPaint().setColor(color);
            background.invalidateSelf();
        } else {
            super.setBackgroundColor(color);
        }
    }
}
