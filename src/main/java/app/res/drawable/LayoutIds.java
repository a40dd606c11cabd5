package app.res.drawable;

import com.brabezo.app.R;

/**
 * Layout ids of the player overlays, read through this class rather than R. No numeric values are
 * known for them, so each refers to its R.layout entry.
 */
public final class LayoutIds {
    public static final int layout_control = R.layout.layout_control;
    public static final int layout_control_advertisement = R.layout.layout_control_advertisement;
    public static final int layout_control_brief = R.layout.layout_control_brief;
    public static final int layout_definition_list = R.layout.layout_definition_list;
    public static final int layout_definition_list_item = R.layout.layout_definition_list_item;
    public static final int layout_dialog_gesture = R.layout.layout_dialog_gesture;
    public static final int layout_video_load = R.layout.layout_video_load;
}
