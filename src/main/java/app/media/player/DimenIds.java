package app.media.player;

import com.brabezo.app.R;

/**
 * Dimension ids of the player controls, read through this class rather than R. No numeric values
 * are known for them, so each refers to its R.dimen entry.
 */
public final class DimenIds {
    public static final int control_height = R.dimen.control_height;
    public static final int definition_dialog_width = R.dimen.definition_dialog_width;
}
