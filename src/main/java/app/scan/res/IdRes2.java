/*
 * Table of integer view id constants, one public static final int per name, listed in character
 * order of the names with values rising down the list. Eleven fields are blank finals assigned in
 * the static block at the end rather than compile-time constants. Callers read those eleven at run
 * time and cannot use them as switch case labels, while the rest are inlined into callers when
 * compiled.
 */
package app.scan.res;

/**
 * 视图资源id.
 */
public final class IdRes2 {

  /**
   * Names starting with capitals come first because the order goes by character code, in which
   * capitals precede lowercase letters. Nothing here checks that values are unique.
   */
  public static final int BaseQuickAdapter_databinding_support = 2131230721;

  public static final int BaseQuickAdapter_dragging_support = 2131230722;

  public static final int BaseQuickAdapter_swiping_support = 2131230723;

  public static final int BaseQuickAdapter_viewholder_support = 2131230724;

  public static final int about_version_code = 2131230736;

  public static final int accessibility_action_clickable_span = 2131230737;

  public static final int accessibility_custom_action_0 = 2131230738;

  public static final int accessibility_custom_action_1 = 2131230739;

  /**
   * Character order puts accessibility_custom_action_10 through _19 right after _1 and before _2,
   * and the values still rise with that order: 2131230739 for _1 and 2131230740 for _10.
   */
  public static final int accessibility_custom_action_10 = 2131230740;

  public static final int accessibility_custom_action_11 = 2131230741;

  public static final int accessibility_custom_action_12 = 2131230742;

  public static final int accessibility_custom_action_13 = 2131230743;

  public static final int accessibility_custom_action_14 = 2131230744;

  public static final int accessibility_custom_action_15 = 2131230745;

  public static final int accessibility_custom_action_16 = 2131230746;

  public static final int accessibility_custom_action_17 = 2131230747;

  public static final int accessibility_custom_action_18 = 2131230748;

  public static final int accessibility_custom_action_19 = 2131230749;

  public static final int accessibility_custom_action_2 = 2131230750;

  public static final int accessibility_custom_action_20 = 2131230751;

  public static final int accessibility_custom_action_21 = 2131230752;

  public static final int accessibility_custom_action_22 = 2131230753;

  public static final int accessibility_custom_action_23 = 2131230754;

  public static final int accessibility_custom_action_24 = 2131230755;

  public static final int accessibility_custom_action_25 = 2131230756;

  public static final int accessibility_custom_action_26 = 2131230757;

  public static final int accessibility_custom_action_27 = 2131230758;

  public static final int accessibility_custom_action_28 = 2131230759;

  public static final int accessibility_custom_action_29 = 2131230760;

  public static final int accessibility_custom_action_3 = 2131230761;

  public static final int accessibility_custom_action_30 = 2131230762;

  public static final int accessibility_custom_action_31 = 2131230763;

  public static final int accessibility_custom_action_4 = 2131230764;

  public static final int accessibility_custom_action_5 = 2131230765;

  public static final int accessibility_custom_action_6 = 2131230766;

  public static final int accessibility_custom_action_7 = 2131230767;

  public static final int accessibility_custom_action_8 = 2131230768;

  public static final int accessibility_custom_action_9 = 2131230769;

  public static final int action_bar = 2131230771;

  public static final int action_bar_activity_content = 2131230772;

  public static final int action_bar_container = 2131230773;

  public static final int action_bar_root = 2131230774;

  public static final int action_bar_spinner = 2131230775;

  public static final int action_bar_subtitle = 2131230776;

  public static final int action_bar_title = 2131230777;

  public static final int action_container = 2131230778;

  public static final int action_context_bar = 2131230779;

  public static final int action_divider = 2131230780;

  public static final int action_image = 2131230781;

  public static final int action_menu_divider = 2131230782;

  public static final int action_menu_presenter = 2131230783;

  public static final int action_mode_bar = 2131230784;

  public static final int action_mode_bar_stub = 2131230785;

  public static final int action_mode_close_button = 2131230786;

  public static final int action_text = 2131230787;

  public static final int actions = 2131230789;

  public static final int activity_chooser_view_content = 2131230790;

  public static final int add = 2131230793;

  public static final int alertTitle = 2131230806;

  public static final int all = 2131230808;

  public static final int area_recyclerView = 2131230815;

  public static final int async = 2131230817;

  /**
   * Blank final, assigned 2131230824 in the static block; that value lies between async 2131230817
   * and blocking 2131230835, matching its place in the list.
   */
  public static final int auto_focus;

  /**
   * Assigned 2131230826, just above auto_focus; being non-constant, its reads compile to field
   * loads rather than a literal.
   */
  public static final int backLayout;

  public static final int blocking = 2131230835;

  public static final int bottom = 2131230836;

  public static final int buttonPanel = 2131230846;

  /**
   * cancel, cancelButton and cancel_button are distinct ids; names that differ only in case or
   * underscores are separate fields.
   */
  public static final int cancel = 2131230854;

  public static final int cancelButton = 2131230855;

  public static final int cancel_button = 2131230859;

  public static final int checkbox = 2131230875;

  public static final int checked = 2131230876;

  public static final int chronometer = 2131230877;

  public static final int city_recyclerView = 2131230879;

  public static final int confirm = 2131230902;

  public static final int confirmButton = 2131230903;

  public static final int confirm_button = 2131230905;

  public static final int content = 2131230909;

  public static final int contentPanel = 2131230911;

  public static final int custom = 2131230928;

  public static final int customPanel = 2131230929;

  public static final int date_picker = 2131230932;

  /**
   * decode, decode_failed and decode_succeeded are assigned 2131230933 to 2131230935 in the static
   * block, between date_picker 2131230932 and decor_content_parent 2131230936.
   */
  public static final int decode;

  public static final int decode_failed;

  public static final int decode_succeeded;

  public static final int decor_content_parent = 2131230936;

  public static final int default_activity_button = 2131230938;

  public static final int dialog_button = 2131230949;

  public static final int edit_query = 2131230961;

  /**
   * Constants with initializers, like this one, are copied into callers at compile time, so a
   * changed value reaches them only when they are recompiled.
   */
  public static final int encode_failed = 2131230967;

  public static final int encode_succeeded = 2131230968;

  public static final int expand_activities_button = 2131230977;

  public static final int expanded_menu = 2131230978;

  public static final int forever = 2131230996;

  public static final int girl_radioButton = 2131231010;

  public static final int gridview = 2131231022;

  public static final int group_divider = 2131231023;

  public static final int home = 2131231028;

  public static final int icon = 2131231033;

  public static final int icon_group = 2131231035;

  public static final int image = 2131231038;

  public static final int info = 2131231058;

  public static final int input_editText = 2131231062;

  public static final int italic = 2131231066;

  public static final int item_touch_helper_previous_elevation = 2131231068;

  /**
   * Assigned 2131231085, between item_touch_helper_previous_elevation 2131231068 and left
   * 2131231089.
   */
  public static final int launch_product_query;

  public static final int left = 2131231089;

  public static final int line = 2131231091;

  public static final int line1 = 2131231092;

  public static final int line3 = 2131231093;

  public static final int listMode = 2131231100;

  public static final int list_item = 2131231102;

  public static final int load_layout = 2131231106;

  public static final int load_more_load_end_view = 2131231107;

  public static final int load_more_load_fail_view = 2131231108;

  public static final int load_more_loading_view = 2131231109;

  public static final int load_progressBar = 2131231110;

  public static final int loading_progress = 2131231113;

  public static final int loading_text = 2131231114;

  public static final int male_radioButton = 2131231127;

  public static final int message = 2131231141;

  public static final int multiply = 2131231158;

  public static final int none = 2131231180;

  public static final int normal = 2131231181;

  public static final int notification_background = 2131231183;

  public static final int notification_main_column = 2131231184;

  public static final int notification_main_column_container = 2131231185;

  public static final int off = 2131231189;

  public static final int on = 2131231190;

  public static final int parentPanel = 2131231212;

  public static final int pickerLayout = 2131231223;

  /**
   * preview_view gets 2131231236 in the static block, between pickerLayout 2131231223 and
   * progressImageView 2131231241.
   */
  public static final int preview_view;

  public static final int progressImageView = 2131231241;

  public static final int progress_circular = 2131231244;

  public static final int progress_horizontal = 2131231245;

  public static final int province_recyclerView = 2131231248;

  /**
   * quit gets 2131231270, one below radio 2131231271.
   */
  public static final int quit;

  public static final int radio = 2131231271;

  /**
   * restart_preview and return_scan_result get 2131231315 and 2131231317, just below right
   * 2131231318.
   */
  public static final int restart_preview;

  public static final int return_scan_result;

  public static final int right = 2131231318;

  public static final int right_icon = 2131231319;

  public static final int right_side = 2131231320;

  public static final int screen = 2131231332;

  public static final int scrollIndicatorDown = 2131231335;

  public static final int scrollIndicatorUp = 2131231336;

  public static final int scrollView = 2131231337;

  public static final int search_badge = 2131231345;

  public static final int search_bar = 2131231346;

  public static final int search_book_contents_failed = 2131231347;

  public static final int search_book_contents_succeeded = 2131231348;

  public static final int search_button = 2131231349;

  public static final int search_close_btn = 2131231350;

  public static final int search_edit_frame = 2131231351;

  public static final int search_go_btn = 2131231352;

  public static final int search_mag_icon = 2131231353;

  public static final int search_plate = 2131231354;

  public static final int search_src_text = 2131231355;

  public static final int search_voice_btn = 2131231356;

  public static final int select_dialog_listview = 2131231361;

  public static final int sex_radioGroup = 2131231373;

  public static final int shortcut = 2131231382;

  public static final int spacer = 2131231398;

  public static final int split = 2131231401;

  public static final int split_action_bar = 2131231402;

  public static final int src_atop = 2131231403;

  public static final int src_in = 2131231404;

  public static final int src_over = 2131231405;

  public static final int submenuarrow = 2131231414;

  public static final int submit_area = 2131231415;

  public static final int swipe = 2131231416;

  public static final int tabMode = 2131231425;

  public static final int tag_accessibility_actions = 2131231427;

  public static final int tag_accessibility_clickable_spans = 2131231428;

  public static final int tag_accessibility_heading = 2131231429;

  public static final int tag_accessibility_pane_title = 2131231430;

  public static final int tag_screen_reader_focusable = 2131231431;

  public static final int tag_transition_group = 2131231432;

  public static final int tag_unhandled_key_event_manager = 2131231433;

  public static final int tag_unhandled_key_listeners = 2131231434;

  public static final int text = 2131231436;

  public static final int text2 = 2131231437;

  public static final int textSpacerNoButtons = 2131231438;

  public static final int textSpacerNoTitle = 2131231439;

  public static final int textView = 2131231441;

  public static final int time = 2131231447;

  public static final int title = 2131231451;

  public static final int titleDividerNoCustom = 2131231453;

  public static final int titleTextView = 2131231458;

  public static final int title_template = 2131231460;

  public static final int topPanel = 2131231465;

  public static final int tv_prompt = 2131231494;

  public static final int unchecked = 2131231499;

  public static final int uniform = 2131231500;

  public static final int unknown_radioButton = 2131231501;

  public static final int up = 2131231503;

  /**
   * viewfinder_view gets 2131231528, between up 2131231503 and webview 2131231547.
   */
  public static final int viewfinder_view;

  public static final int webview = 2131231547;

  public static final int wrap_content = 2131231555;

  static {
    // Runs once during class initialization. Java requires each blank final above to be assigned
    // exactly once here, so dropping a line or assigning a field twice fails compilation.
    auto_focus = 2131230824;
    backLayout = 2131230826;
    decode = 2131230933;
    decode_failed = 2131230934;
    decode_succeeded = 2131230935;
    launch_product_query = 2131231085;
    preview_view = 2131231236;
    quit = 2131231270;
    restart_preview = 2131231315;
    return_scan_result = 2131231317;
    // The last assignment. A read from another class first initializes IdRes2, so it always sees
    // these assigned values.
    viewfinder_view = 2131231528;
  }

}
