/*
 * Gesture hint popup whose constructor only presets the volume icon.
 */
package app.gesture;

import android.content.Context;

import app.res.drawable.DrawableRes;

public class VolumeOverlay extends GestureHintPopup {

    public VolumeOverlay(Context context) {
        super(context);
        setIconResource(DrawableRes.ic_volume);
    }
}
