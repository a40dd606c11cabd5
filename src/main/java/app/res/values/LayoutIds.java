package app.res.values;

/**
 * Layout resource ids read through numbers rather than R, one public static final field per name.
 * Each value is pinned to its layout in res/values/public.xml, so the two must change together.
 */
public final class LayoutIds {
    public static final int app_dialog_layout = 2131427356;
    public static final int app_dialog_message_layout = 2131427357;
    public static final int item_photo_selector_add = 2131427424;
    public static final int item_photo_selector_list = 2131427425;
    public static final int layout_date_selector = 2131427432;
    public static final int layout_sex_selector = 2131427438;
    public static final int layout_text_input = 2131427439;
    public static final int picker_dialog = 2131427544;
    public static final int view_toast = 2131427616;
}
