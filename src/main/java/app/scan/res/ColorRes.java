/*
 * Table of integer color resource ids, one public static final int per name, for code that looks
 * colors up by id. Most fields are compile-time constants. possible_result_points, result_view and
 * viewfinder_mask are blank finals filled in by the static block at the end.
 */
package app.scan.res;

/**
 * 颜色资源id.
 */
public final class ColorRes {

  /**
   * Constants with initializers are copied into every class that reads them when that class is
   * compiled, so a changed value here reaches callers only after they are recompiled.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 2131034114;

  public static final int abc_background_cache_hint_selector_material_light = 2131034115;

  public static final int abc_btn_colored_borderless_text_material = 2131034116;

  public static final int abc_btn_colored_text_material = 2131034117;

  public static final int abc_color_highlight_material = 2131034118;

  public static final int abc_hint_foreground_material_dark = 2131034119;

  public static final int abc_hint_foreground_material_light = 2131034120;

  public static final int abc_input_method_navigation_guard = 2131034121;

  public static final int abc_primary_text_disable_only_material_dark = 2131034122;

  public static final int abc_primary_text_disable_only_material_light = 2131034123;

  public static final int abc_primary_text_material_dark = 2131034124;

  public static final int abc_primary_text_material_light = 2131034125;

  public static final int abc_search_url_text = 2131034126;

  public static final int abc_search_url_text_normal = 2131034127;

  public static final int abc_search_url_text_pressed = 2131034128;

  public static final int abc_search_url_text_selected = 2131034129;

  public static final int abc_secondary_text_material_dark = 2131034130;

  public static final int abc_secondary_text_material_light = 2131034131;

  public static final int abc_tint_btn_checkable = 2131034132;

  public static final int abc_tint_default = 2131034133;

  public static final int abc_tint_edittext = 2131034134;

  public static final int abc_tint_seek_thumb = 2131034135;

  public static final int abc_tint_spinner = 2131034136;

  public static final int abc_tint_switch_track = 2131034137;

  public static final int accent_material_dark = 2131034138;

  /**
   * Values rise down the list in name order, and the _dark and _light pairs sit next to each
   * other, as accent_material_dark 2131034138 and accent_material_light 2131034139.
   */
  public static final int accent_material_light = 2131034139;

  public static final int background_floating_material_dark = 2131034141;

  public static final int background_floating_material_light = 2131034142;

  public static final int background_material_dark = 2131034143;

  public static final int background_material_light = 2131034144;

  public static final int bright_foreground_disabled_material_dark = 2131034145;

  public static final int bright_foreground_disabled_material_light = 2131034146;

  public static final int bright_foreground_inverse_material_dark = 2131034147;

  public static final int bright_foreground_inverse_material_light = 2131034148;

  public static final int bright_foreground_material_dark = 2131034149;

  public static final int bright_foreground_material_light = 2131034150;

  public static final int button_material_dark = 2131034151;

  public static final int button_material_light = 2131034152;

  public static final int dim_foreground_disabled_material_dark = 2131034173;

  public static final int dim_foreground_disabled_material_light = 2131034174;

  public static final int dim_foreground_material_dark = 2131034175;

  public static final int dim_foreground_material_light = 2131034176;

  public static final int error_color_material_dark = 2131034177;

  public static final int error_color_material_light = 2131034178;

  public static final int foreground_material_dark = 2131034179;

  public static final int foreground_material_light = 2131034180;

  public static final int high_contrast = 2131034181;

  public static final int highlighted_text_material_dark = 2131034182;

  public static final int highlighted_text_material_light = 2131034183;

  /**
   * Nothing here checks that ids are unique; two names given the same value would both compile.
   */
  public static final int item_background = 2131034193;

  public static final int item_click = 2131034194;

  public static final int layout_background = 2131034195;

  public static final int layout_background_high_contrast = 2131034196;

  public static final int line_color = 2131034197;

  public static final int material_blue_grey_800 = 2131034202;

  public static final int material_blue_grey_900 = 2131034203;

  public static final int material_blue_grey_950 = 2131034204;

  public static final int material_deep_teal_200 = 2131034205;

  public static final int material_deep_teal_500 = 2131034206;

  public static final int material_grey_100 = 2131034207;

  public static final int material_grey_300 = 2131034208;

  public static final int material_grey_50 = 2131034209;

  public static final int material_grey_600 = 2131034210;

  public static final int material_grey_800 = 2131034211;

  public static final int material_grey_850 = 2131034212;

  public static final int material_grey_900 = 2131034213;

  public static final int notification_action_color_filter = 2131034240;

  public static final int notification_icon_bg_color = 2131034241;

  /**
   * Declared without an initializer, so it is not a constant expression. Readers fetch it at run
   * time, which first initializes ColorRes, and it cannot serve as a switch case label.
   */
  public static final int possible_result_points;

  /**
   * possible_result_points sits between notification_icon_bg_color 2131034241 and this field's
   * 2131034244, so its static value 2131034243 keeps the rising order.
   */
  public static final int primary_dark_material_dark = 2131034244;

  public static final int primary_dark_material_light = 2131034245;

  public static final int primary_material_dark = 2131034246;

  public static final int primary_material_light = 2131034247;

  public static final int primary_text_default_material_dark = 2131034248;

  public static final int primary_text_default_material_light = 2131034249;

  public static final int primary_text_disabled_material_dark = 2131034250;

  public static final int primary_text_disabled_material_light = 2131034251;

  /**
   * Also a blank final. The compiler requires the static block to assign it exactly once, and its
   * value 2131034254 falls between primary_text_disabled_material_light 2131034251 and
   * ripple_material_dark 2131034255.
   */
  public static final int result_view;

  public static final int ripple_material_dark = 2131034255;

  public static final int ripple_material_light = 2131034256;

  public static final int secondary_text_default_material_dark = 2131034257;

  public static final int secondary_text_default_material_light = 2131034258;

  public static final int secondary_text_disabled_material_dark = 2131034259;

  public static final int secondary_text_disabled_material_light = 2131034260;

  public static final int switch_thumb_disabled_material_dark = 2131034265;

  public static final int switch_thumb_disabled_material_light = 2131034266;

  public static final int switch_thumb_material_dark = 2131034267;

  public static final int switch_thumb_material_light = 2131034268;

  public static final int switch_thumb_normal_material_dark = 2131034269;

  public static final int switch_thumb_normal_material_light = 2131034270;

  public static final int title_back = 2131034271;

  public static final int title_background = 2131034272;

  public static final int title_text = 2131034273;

  public static final int tooltip_background_dark = 2131034274;

  public static final int tooltip_background_light = 2131034275;

  /**
   * The last blank final; any new field declared this way must also get an assignment in the
   * static block below, or compilation fails.
   */
  public static final int viewfinder_mask;

  static {
    // Each assignment happens once, when the class is initialized. After that these three fields
    // hold fixed values like the others, except that callers read them rather than inlining them.
    possible_result_points = 2131034243;
    result_view = 2131034254;
    viewfinder_mask = 2131034277;
  }

}
