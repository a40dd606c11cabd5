/*
 * Holds one Drawable in a lazily created shared instance, so one caller can store it and another
 * can take it once.
 */
package app.bridge;

import android.graphics.drawable.Drawable;

public class DrawableHolder {
    public static DrawableHolder instance;

    public Drawable drawable;

    public static DrawableHolder getInstance() {
        if (null == instance) {
            instance = new DrawableHolder();
        }
        return instance;
    }

    /**
     * Returns the stored Drawable and clears the field, so a second call gets null until it is set
     * again.
     */
    public Drawable takeDrawable() {
        Drawable temp = drawable;
        drawable = null;
        return temp;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }
}
