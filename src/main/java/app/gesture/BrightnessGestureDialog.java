/*
 * Shows a gesture hint popup with the brightness icon and otherwise behaves like its parent popup.
 */
package app.gesture;

import android.content.Context;

import app.res.drawable.DrawableRes;

public class BrightnessGestureDialog extends GestureHintPopup {
    public BrightnessGestureDialog(Context context) {
        super(context);
        setIconResource(DrawableRes.ic_brightness);
    }
}
