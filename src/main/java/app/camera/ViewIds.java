/*
 * Holds a fixed table of named int constants for other code to read by name; nothing here computes
 * or reads them. Names are listed in ASCII order: digits first, then upper-case letters, then '_',
 * then lower-case letters. The values rise strictly along that same order, so no two constants
 * share a value. Most constants are assigned where declared. Eight are blank finals that get their
 * values in the static initializer at the end. Those eight are not compile-time constants, so they
 * are read from this class at run time instead of being copied into callers, and they cannot serve
 * as switch case labels.
 */
package app.camera;

public final class ViewIds {
    /**
     * The four entries with this prefix take consecutive values 0x7f080001 to 0x7f080004. The next
     * value used is 0x7f080011, and gaps like this occur throughout the table.
     */
    public static final int BaseQuickAdapter_databinding_support = 0x7f080001;
    public static final int BaseQuickAdapter_dragging_support = 0x7f080002;
    public static final int BaseQuickAdapter_swiping_support = 0x7f080003;
    public static final int BaseQuickAdapter_viewholder_support = 0x7f080004;
    public static final int accessibility_action_clickable_span = 0x7f080011;
    /**
     * The numbered entries _0 to _31 are sorted as text, not by number. So _1 (0x7f080013) is
     * followed by _10 (0x7f080014), and _2 only comes after _19, at 0x7f08001e. Their 32 values
     * run without gaps from 0x7f080012 to 0x7f080031.
     */
    public static final int accessibility_custom_action_0 = 0x7f080012;
    public static final int accessibility_custom_action_1 = 0x7f080013;
    public static final int accessibility_custom_action_10 = 0x7f080014;
    public static final int accessibility_custom_action_11 = 0x7f080015;
    public static final int accessibility_custom_action_12 = 0x7f080016;
    public static final int accessibility_custom_action_13 = 0x7f080017;
    public static final int accessibility_custom_action_14 = 0x7f080018;
    public static final int accessibility_custom_action_15 = 0x7f080019;
    public static final int accessibility_custom_action_16 = 0x7f08001a;
    public static final int accessibility_custom_action_17 = 0x7f08001b;
    public static final int accessibility_custom_action_18 = 0x7f08001c;
    public static final int accessibility_custom_action_19 = 0x7f08001d;
    public static final int accessibility_custom_action_2 = 0x7f08001e;
    public static final int accessibility_custom_action_20 = 0x7f08001f;
    public static final int accessibility_custom_action_21 = 0x7f080020;
    public static final int accessibility_custom_action_22 = 0x7f080021;
    public static final int accessibility_custom_action_23 = 0x7f080022;
    public static final int accessibility_custom_action_24 = 0x7f080023;
    public static final int accessibility_custom_action_25 = 0x7f080024;
    public static final int accessibility_custom_action_26 = 0x7f080025;
    public static final int accessibility_custom_action_27 = 0x7f080026;
    public static final int accessibility_custom_action_28 = 0x7f080027;
    public static final int accessibility_custom_action_29 = 0x7f080028;
    public static final int accessibility_custom_action_3 = 0x7f080029;
    public static final int accessibility_custom_action_30 = 0x7f08002a;
    public static final int accessibility_custom_action_31 = 0x7f08002b;
    public static final int accessibility_custom_action_4 = 0x7f08002c;
    public static final int accessibility_custom_action_5 = 0x7f08002d;
    public static final int accessibility_custom_action_6 = 0x7f08002e;
    public static final int accessibility_custom_action_7 = 0x7f08002f;
    public static final int accessibility_custom_action_8 = 0x7f080030;
    public static final int accessibility_custom_action_9 = 0x7f080031;
    /**
     * The action_ entries from here to action_text take the consecutive values 0x7f080033 to
     * 0x7f080043.
     */
    public static final int action_bar = 0x7f080033;
    public static final int action_bar_activity_content = 0x7f080034;
    public static final int action_bar_container = 0x7f080035;
    public static final int action_bar_root = 0x7f080036;
    public static final int action_bar_spinner = 0x7f080037;
    public static final int action_bar_subtitle = 0x7f080038;
    public static final int action_bar_title = 0x7f080039;
    public static final int action_container = 0x7f08003a;
    public static final int action_context_bar = 0x7f08003b;
    public static final int action_divider = 0x7f08003c;
    public static final int action_image = 0x7f08003d;
    public static final int action_menu_divider = 0x7f08003e;
    public static final int action_menu_presenter = 0x7f08003f;
    public static final int action_mode_bar = 0x7f080040;
    public static final int action_mode_bar_stub = 0x7f080041;
    public static final int action_mode_close_button = 0x7f080042;
    public static final int action_text = 0x7f080043;
    /**
     * actions comes after every action_ entry because '_' (0x5F) sorts before 's' (0x73). Its
     * value 0x7f080045 likewise comes after action_text's 0x7f080043.
     */
    public static final int actions = 0x7f080045;
    public static final int activity_chooser_view_content = 0x7f080046;
    public static final int add = 0x7f080049;
    public static final int alertTitle = 0x7f080056;
    public static final int all = 0x7f080058;
    public static final int area_recyclerView = 0x7f08005f;
    public static final int async = 0x7f080061;
    public static final int blocking = 0x7f080073;
    public static final int bottom = 0x7f080074;
    public static final int buttonPanel = 0x7f08007e;
    /**
     * Blank final whose value, 0x7f080085, is set in the static block. That value lies between
     * buttonPanel and cancel, matching the position of its name.
     */
    public static final int camera_preview;
    public static final int cancel = 0x7f080086;
    public static final int cancelButton = 0x7f080087;
    /**
     * cancelButton precedes cancel_button because 'B' sorts before '_'.
     */
    public static final int cancel_button = 0x7f08008b;
    /**
     * Blank final set in the static block to 0x7f080097. That value falls between cancel_button
     * (0x7f08008b) and checkbox (0x7f08009b), as its name does.
     */
    public static final int chanageCamera;
    public static final int checkbox = 0x7f08009b;
    public static final int checked = 0x7f08009c;
    public static final int chronometer = 0x7f08009d;
    public static final int city_recyclerView = 0x7f08009f;
    public static final int confirm = 0x7f0800b6;
    public static final int confirmButton = 0x7f0800b7;
    public static final int confirm_button = 0x7f0800b9;
    public static final int content = 0x7f0800bd;
    public static final int contentPanel = 0x7f0800bf;
    public static final int custom = 0x7f0800d0;
    public static final int customPanel = 0x7f0800d1;
    public static final int date_picker = 0x7f0800d4;
    public static final int decor_content_parent = 0x7f0800d8;
    public static final int default_activity_button = 0x7f0800da;
    public static final int dialog_button = 0x7f0800e5;
    public static final int edit_query = 0x7f0800f1;
    public static final int expand_activities_button = 0x7f080101;
    public static final int expanded_menu = 0x7f080102;
    public static final int forever = 0x7f080114;
    /**
     * Blank final. Its static-block value 0x7f08011b falls between forever and girl_radioButton,
     * in line with its name.
     */
    public static final int fullLayout;
    public static final int girl_radioButton = 0x7f080122;
    public static final int group_divider = 0x7f08012f;
    public static final int home = 0x7f080134;
    public static final int icon = 0x7f080139;
    public static final int icon_group = 0x7f08013b;
    public static final int image = 0x7f08013e;
    /**
     * imgBack and imgFinish are both blank finals and receive adjacent values in the static block,
     * just as their names are adjacent here.
     */
    public static final int imgBack;
    public static final int imgFinish;
    public static final int info = 0x7f080152;
    public static final int input_editText = 0x7f080156;
    public static final int italic = 0x7f08015a;
    public static final int item_touch_helper_previous_elevation = 0x7f08015c;
    /**
     * Blank final set to 0x7f08016e in the static block, below left's 0x7f080171.
     */
    public static final int layoutBack;
    public static final int left = 0x7f080171;
    public static final int line = 0x7f080173;
    public static final int line1 = 0x7f080174;
    public static final int line3 = 0x7f080175;
    /**
     * listMode precedes list_item because 'M' sorts before '_'.
     */
    public static final int listMode = 0x7f08017c;
    public static final int list_item = 0x7f08017e;
    public static final int load_layout = 0x7f080182;
    public static final int load_more_load_end_view = 0x7f080183;
    public static final int load_more_load_fail_view = 0x7f080184;
    public static final int load_more_loading_view = 0x7f080185;
    public static final int load_progressBar = 0x7f080186;
    /**
     * loading_progress follows load_progressBar because '_' sorts before 'i'.
     */
    public static final int loading_progress = 0x7f080189;
    public static final int loading_text = 0x7f08018a;
    public static final int male_radioButton = 0x7f080197;
    public static final int message = 0x7f0801a5;
    public static final int multiply = 0x7f0801b6;
    public static final int none = 0x7f0801cc;
    public static final int normal = 0x7f0801cd;
    public static final int notification_background = 0x7f0801cf;
    public static final int notification_main_column = 0x7f0801d0;
    public static final int notification_main_column_container = 0x7f0801d1;
    public static final int off = 0x7f0801d5;
    public static final int on = 0x7f0801d6;
    public static final int parentPanel = 0x7f0801ec;
    public static final int pickerLayout = 0x7f0801f7;
    public static final int progressImageView = 0x7f080209;
    public static final int progress_circular = 0x7f08020c;
    public static final int progress_horizontal = 0x7f08020d;
    public static final int province_recyclerView = 0x7f080210;
    public static final int radio = 0x7f080227;
    /**
     * Blank final. Its static-block value 0x7f080238 falls between radio (0x7f080227) and right
     * (0x7f080256).
     */
    public static final int recordVideo;
    public static final int right = 0x7f080256;
    public static final int right_icon = 0x7f080257;
    public static final int right_side = 0x7f080258;
    public static final int screen = 0x7f080264;
    public static final int scrollIndicatorDown = 0x7f080267;
    public static final int scrollIndicatorUp = 0x7f080268;
    public static final int scrollView = 0x7f080269;
    public static final int search_badge = 0x7f080271;
    public static final int search_bar = 0x7f080272;
    public static final int search_button = 0x7f080275;
    public static final int search_close_btn = 0x7f080276;
    public static final int search_edit_frame = 0x7f080277;
    public static final int search_go_btn = 0x7f080278;
    public static final int search_mag_icon = 0x7f080279;
    public static final int search_plate = 0x7f08027a;
    public static final int search_src_text = 0x7f08027b;
    public static final int search_voice_btn = 0x7f08027c;
    public static final int select_dialog_listview = 0x7f080281;
    public static final int sex_radioGroup = 0x7f08028d;
    public static final int shortcut = 0x7f080296;
    public static final int spacer = 0x7f0802a6;
    public static final int split_action_bar = 0x7f0802aa;
    public static final int src_atop = 0x7f0802ab;
    public static final int src_in = 0x7f0802ac;
    public static final int src_over = 0x7f0802ad;
    public static final int submenuarrow = 0x7f0802b6;
    public static final int submit_area = 0x7f0802b7;
    public static final int swipe = 0x7f0802b8;
    public static final int tabMode = 0x7f0802c1;
    /**
     * The tag_ entries take the consecutive values 0x7f0802c3 to 0x7f0802ca.
     */
    public static final int tag_accessibility_actions = 0x7f0802c3;
    public static final int tag_accessibility_clickable_spans = 0x7f0802c4;
    public static final int tag_accessibility_heading = 0x7f0802c5;
    public static final int tag_accessibility_pane_title = 0x7f0802c6;
    public static final int tag_screen_reader_focusable = 0x7f0802c7;
    public static final int tag_transition_group = 0x7f0802c8;
    public static final int tag_unhandled_key_event_manager = 0x7f0802c9;
    public static final int tag_unhandled_key_listeners = 0x7f0802ca;
    public static final int text = 0x7f0802cc;
    public static final int text2 = 0x7f0802cd;
    public static final int textSpacerNoButtons = 0x7f0802ce;
    public static final int textSpacerNoTitle = 0x7f0802cf;
    public static final int textView = 0x7f0802d1;
    public static final int time = 0x7f0802d7;
    public static final int title = 0x7f0802db;
    public static final int titleDividerNoCustom = 0x7f0802dd;
    public static final int titleTextView = 0x7f0802e2;
    public static final int title_template = 0x7f0802e4;
    public static final int topPanel = 0x7f0802e9;
    public static final int tv_prompt = 0x7f080306;
    public static final int unchecked = 0x7f08030b;
    public static final int uniform = 0x7f08030c;
    public static final int unknown_radioButton = 0x7f08030d;
    public static final int up = 0x7f08030f;
    /**
     * Blank final. Its static-block value 0x7f080324 falls between up (0x7f08030f) and
     * wrap_content (0x7f080343).
     */
    public static final int videoView;
    /**
     * Last entry both by name and by value; its value is the highest in the table.
     */
    public static final int wrap_content = 0x7f080343;

    static {
        // Each of the eight blank finals must be assigned exactly once in this block, or the class
        // does not compile. Reading any of these eight initializes the class and runs the block.
        // Reading one of the inline-assigned constants does not, because those values are copied
        // in at compile time.
        camera_preview = 0x7f080085;
        chanageCamera = 0x7f080097;
        fullLayout = 0x7f08011b;
        // imgBack and imgFinish get consecutive values here, 0x7f08014c and 0x7f08014d.
        imgBack = 0x7f08014c;
        imgFinish = 0x7f08014d;
        layoutBack = 0x7f08016e;
        // This value keeps recordVideo in name order, between radio and right.
        recordVideo = 0x7f080238;
        // This value keeps videoView in name order, just below wrap_content.
        videoView = 0x7f080324;
    }
}
