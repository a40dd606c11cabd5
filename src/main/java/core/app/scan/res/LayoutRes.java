package core.app.scan.res;

import com.brabezo.app.R;

/**
 * Layout of the scan screen, read through this class rather than R. No numeric value is known for
 * it, so it refers to its R.layout entry.
 */
public final class LayoutRes {
    public static final int activity_capture = R.layout.activity_capture;
}
