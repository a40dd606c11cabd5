/*
 * Declares int identifiers for color resources as public static fields that callers read by name.
 * The values share the same 0x7f05 upper bits and differ in the low bits, and every value is
 * distinct across both groups. Most fields are compile-time constants set where they are declared.
 * Three are blank finals set in the static block, so they get their values only when the class
 * initializes.
 */
package image.picker;

/**
 * The class is final and has only static fields, so callers read values through the class name.
 * Nothing here creates or uses an instance.
 */
public final class ColorResources {

    /**
     * Dark and light variants sit next to each other with consecutive values. For example, the
     * dark cache hint selector is 0x7f050002 and the light one is 0x7f050003, so renaming or
     * reordering a pair must keep each value with the right name.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f050002;
    public static final int abc_background_cache_hint_selector_material_light = 0x7f050003;
    public static final int abc_btn_colored_borderless_text_material = 0x7f050004;
    public static final int abc_btn_colored_text_material = 0x7f050005;
    public static final int abc_color_highlight_material = 0x7f050006;
    public static final int abc_hint_foreground_material_dark = 0x7f050007;
    public static final int abc_hint_foreground_material_light = 0x7f050008;
    public static final int abc_input_method_navigation_guard = 0x7f050009;
    public static final int abc_primary_text_disable_only_material_dark = 0x7f05000a;
    public static final int abc_primary_text_disable_only_material_light = 0x7f05000b;
    public static final int abc_primary_text_material_dark = 0x7f05000c;
    public static final int abc_primary_text_material_light = 0x7f05000d;
    public static final int abc_search_url_text = 0x7f05000e;
    public static final int abc_search_url_text_normal = 0x7f05000f;
    public static final int abc_search_url_text_pressed = 0x7f050010;
    public static final int abc_search_url_text_selected = 0x7f050011;
    public static final int abc_secondary_text_material_dark = 0x7f050012;
    public static final int abc_secondary_text_material_light = 0x7f050013;
    public static final int abc_tint_btn_checkable = 0x7f050014;
    public static final int abc_tint_default = 0x7f050015;
    public static final int abc_tint_edittext = 0x7f050016;
    public static final int abc_tint_seek_thumb = 0x7f050017;
    public static final int abc_tint_spinner = 0x7f050018;
    public static final int abc_tint_switch_track = 0x7f050019;
    public static final int accent_material_dark = 0x7f05001a;
    public static final int accent_material_light = 0x7f05001b;
    public static final int background_floating_material_dark = 0x7f05001d;
    public static final int background_floating_material_light = 0x7f05001e;
    public static final int background_material_dark = 0x7f05001f;
    public static final int background_material_light = 0x7f050020;
    public static final int bright_foreground_disabled_material_dark = 0x7f050021;
    public static final int bright_foreground_disabled_material_light = 0x7f050022;
    public static final int bright_foreground_inverse_material_dark = 0x7f050023;
    public static final int bright_foreground_inverse_material_light = 0x7f050024;
    public static final int bright_foreground_material_dark = 0x7f050025;
    public static final int bright_foreground_material_light = 0x7f050026;
    public static final int button_material_dark = 0x7f050027;
    public static final int button_material_light = 0x7f050028;
    public static final int dim_foreground_disabled_material_dark = 0x7f05003d;
    public static final int dim_foreground_disabled_material_light = 0x7f05003e;
    public static final int dim_foreground_material_dark = 0x7f05003f;
    public static final int dim_foreground_material_light = 0x7f050040;
    public static final int error_color_material_dark = 0x7f050041;
    public static final int error_color_material_light = 0x7f050042;
    public static final int foreground_material_dark = 0x7f050043;
    public static final int foreground_material_light = 0x7f050044;
    public static final int high_contrast = 0x7f050045;
    public static final int highlighted_text_material_dark = 0x7f050046;
    public static final int highlighted_text_material_light = 0x7f050047;
    /**
     * These entries are sorted by name text, not by the number in the name. That is why grey_50
     * (0x7f050061) comes after grey_300 (0x7f050060) and before grey_600 (0x7f050062).
     */
    public static final int material_blue_grey_800 = 0x7f05005a;
    public static final int material_blue_grey_900 = 0x7f05005b;
    public static final int material_blue_grey_950 = 0x7f05005c;
    public static final int material_deep_teal_200 = 0x7f05005d;
    public static final int material_deep_teal_500 = 0x7f05005e;
    public static final int material_grey_100 = 0x7f05005f;
    public static final int material_grey_300 = 0x7f050060;
    public static final int material_grey_50 = 0x7f050061;
    public static final int material_grey_600 = 0x7f050062;
    public static final int material_grey_800 = 0x7f050063;
    public static final int material_grey_850 = 0x7f050064;
    public static final int material_grey_900 = 0x7f050065;
    public static final int notification_action_color_filter = 0x7f050080;
    public static final int notification_icon_bg_color = 0x7f050081;
    public static final int notification_material_background_media_default_color = 0x7f050082;
    public static final int primary_dark_material_dark = 0x7f050084;
    public static final int primary_dark_material_light = 0x7f050085;
    public static final int primary_material_dark = 0x7f050086;
    public static final int primary_material_light = 0x7f050087;
    public static final int primary_text_default_material_dark = 0x7f050088;
    public static final int primary_text_default_material_light = 0x7f050089;
    public static final int primary_text_disabled_material_dark = 0x7f05008a;
    public static final int primary_text_disabled_material_light = 0x7f05008b;
    public static final int ripple_material_dark = 0x7f05008f;
    public static final int ripple_material_light = 0x7f050090;
    public static final int secondary_text_default_material_dark = 0x7f050091;
    public static final int secondary_text_default_material_light = 0x7f050092;
    public static final int secondary_text_disabled_material_dark = 0x7f050093;
    public static final int secondary_text_disabled_material_light = 0x7f050094;
    public static final int switch_thumb_disabled_material_dark = 0x7f050099;
    public static final int switch_thumb_disabled_material_light = 0x7f05009a;
    public static final int switch_thumb_material_dark = 0x7f05009b;
    public static final int switch_thumb_material_light = 0x7f05009c;
    public static final int switch_thumb_normal_material_dark = 0x7f05009d;
    public static final int switch_thumb_normal_material_light = 0x7f05009e;
    public static final int tooltip_background_dark = 0x7f0500a2;
    public static final int tooltip_background_light = 0x7f0500a3;

    /**
     * This group is not in numeric order. Its values run 0x7f05004c, 0x7f05004e, then 0x7f05004d,
     * so a field's place in the file says nothing about its value. None of these values appears in
     * the first group, so a new entry must pick a value no other field uses.
     */
    public static final int ip_color_primary = 0x7f05004c;
    public static final int ip_color_primary_trans = 0x7f05004e;
    /**
     * This is a blank final with no initializer here, so it is not a compile-time constant. Other
     * classes read it at run time instead of copying the number in when they are compiled. It also
     * cannot be used as a switch case label or an annotation value, unlike the fields that are set
     * inline.
     */
    public static final int ip_color_primary_dark;
    public static final int ip_color_accent = 0x7f05004a;
    public static final int ip_color_press = 0x7f05004b;
    /**
     * This is set in the static block, like ip_color_primary_dark, so the same limits on switch
     * labels and compiled-in copies apply.
     */
    public static final int ip_text_primary_inverted;
    public static final int ip_text_secondary_inverted;
    public static final int ic_back_press = 0x7f050048;
    public static final int ip_camera_pre = 0x7f050049;
    public static final int line_color = 0x7f050055;
    public static final int layout_background = 0x7f050053;
    public static final int title_background = 0x7f0500a0;
    public static final int title_back = 0x7f05009f;
    public static final int title_text = 0x7f0500a1;
    public static final int item_background = 0x7f050051;
    public static final int item_click = 0x7f050052;
    /**
     * This value, 0x7f050054, directly follows layout_background at 0x7f050053.
     */
    public static final int layout_background_high_contrast = 0x7f050054;

    static {
        // The static block must assign each blank final exactly once. Java rejects the class if
        // one is missed or set twice. Removing an assignment here therefore means giving that
        // field an inline value instead.
        ip_color_primary_dark = 0x7f05004d;
        // The inverted text colors take the two values right after ip_color_primary_trans
        // (0x7f05004e): 0x7f05004f here and 0x7f050050 on the next line.
        ip_text_primary_inverted = 0x7f05004f;
        ip_text_secondary_inverted = 0x7f050050;
    }
}
