package app.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Scales the display density by changing the DisplayMetrics object of the
 * Resources of your Context. The scaling is put in effect by a call to
 * applyDensity(); restoreDensity() puts back the density and densityDpi that
 * were in place before the scaling started.
 * <p>
 * getInstance() returns a shared instance.
 * <p>
 * applyDensity() sets the density to the smaller dimension of the display
 * divided by 320 and the densityDpi to 320.
 */
public class DensityScaler {
    public static DensityScaler instance;

    public boolean active;
    public float originalDensity;
    public int originalDensityDpi;

    public DensityScaler() {
        active = false;
        originalDensity = -1f;
        originalDensityDpi = -1;
    }

    /**
     * Gets an instance of the DensityScaler object.
     *
     * @return the density scaler instance.
     */
    public static DensityScaler getInstance() {
        // The instance is created lazily on the first call, without locking.
        if (instance == null)
            instance = new DensityScaler();
        return instance;
    }

    /**
     * Restores the original display density.
     *
     * @param context your activity's context.
     */
    public void restoreDensity(Context context) {
        // Does nothing unless applyDensity ran after the last restore.
        if (!active)
            return;
        Resources res = context.getResources();
        DisplayMetrics metrics = res.getDisplayMetrics();

        // Both fields still at -1 mean nothing was captured, so this only clears the flag.
        if (originalDensity > 0 && originalDensityDpi > 0) {
            metrics.density = originalDensity;
            metrics.densityDpi = originalDensityDpi;
        }

        active = false;
    }

    /**
     * Applies a scaled display density to your Resources.
     *
     * @param context your activity's context.
     */
    public void applyDensity(Context context) {
        Resources res = context.getResources();
        DisplayMetrics metrics = res.getDisplayMetrics();

        // The originals are captured only on the first apply. Repeated applies keep the values
        // from before any scaling, so restore returns to them.
        if (!active) {
            originalDensity = metrics.density;
            originalDensityDpi = metrics.densityDpi;
        }

        int size = Math.min(metrics.heightPixels, metrics.widthPixels);
        // The shorter side sets the density and densityDpi is fixed at 320. A shorter side of 1080
        // px gives a density of 3.375.
        float newDensity = size / 320.0f, newDensityDpi = 320;

        metrics.density = newDensity;
        metrics.densityDpi = (int) newDensityDpi;

        active = true;
    }

}
