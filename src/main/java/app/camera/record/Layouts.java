package app.camera.record;

import com.brabezo.app.R;

/**
 * Layouts of the recording screens, read through this class rather than R. No numeric values are
 * known for them, so each refers to its R.layout entry.
 */
public final class Layouts {
    public static final int activity_preview_video = R.layout.activity_preview_video;
    public static final int activity_record_video = R.layout.activity_record_video;
}
