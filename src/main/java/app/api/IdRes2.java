/*
 * Maps 248 int constants to names that mix cases, with no methods or state. The names follow ASCII
 * order, so the nine that start with a capital letter (the four BaseQuickAdapter_ fields,
 * FixedBehind, FixedFront, MatchLayout, Scale, Translate) come before every lower-case name.
 * Within a shared prefix, an upper-case letter also precedes `_`, which precedes any lower-case
 * letter. The values rise strictly with that order from 2131230721 to 2131231555, never repeat,
 * and leave gaps between many neighbours. As in DrawableRes, these are constant variables that
 * javac inlines into the classes that read them.
 */
package app.api;

/**
 * All members are public static final int, so reads go through the class name. The implicit public
 * constructor yields an object with no fields of its own. Because every value is distinct, the
 * fields can serve together as case labels in a single switch.
 */
public final class IdRes2 {

    /**
     * The four BaseQuickAdapter_ fields take 2131230721 to 2131230724. The next two numbers,
     * 2131230725 and 2131230726, are skipped before FixedBehind.
     */
    public static final int BaseQuickAdapter_databinding_support = 2131230721;
    public static final int BaseQuickAdapter_dragging_support = 2131230722;
    public static final int BaseQuickAdapter_swiping_support = 2131230723;
    public static final int BaseQuickAdapter_viewholder_support = 2131230724;
    /**
     * FixedBehind and FixedFront are adjacent at 2131230727 and 2131230728. Then 2131230729 is
     * skipped before MatchLayout, and 2131230731 to 2131230732 are skipped before Scale.
     */
    public static final int FixedBehind = 2131230727;
    public static final int FixedFront = 2131230728;
    public static final int MatchLayout = 2131230730;
    public static final int Scale = 2131230733;
    public static final int Translate = 2131230734;
    public static final int accessibility_action_clickable_span = 2131230737;
    /**
     * accessibility_custom_action_0 through _31 take 32 consecutive values, 2131230738 to
     * 2131230769. They are ordered by string, not by the number in the name: _0, _1, _10 … _19,
     * _2, _20 … _29, _3, _30, _31, _4 … _9. A suffix n therefore does not map to 2131230738 + n.
     */
    public static final int accessibility_custom_action_0 = 2131230738;
    public static final int accessibility_custom_action_1 = 2131230739;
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
    /**
     * Worked example of the string order: _2 follows _19 (2131230749) and so holds 2131230750. The
     * value 2131230740, which 2131230738 + 2 would give, belongs to _10.
     */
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
    /**
     * _4 comes right after _31 (2131230763) at 2131230764, and _9 closes the run at 2131230769.
     */
    public static final int accessibility_custom_action_4 = 2131230764;
    public static final int accessibility_custom_action_5 = 2131230765;
    public static final int accessibility_custom_action_6 = 2131230766;
    public static final int accessibility_custom_action_7 = 2131230767;
    public static final int accessibility_custom_action_8 = 2131230768;
    public static final int accessibility_custom_action_9 = 2131230769;
    /**
     * action0 continues directly at 2131230770, and the run lasts unbroken through action_text at
     * 2131230787. Then 2131230788 is skipped.
     */
    public static final int action0 = 2131230770;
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
    /**
     * actions sorts after action_text because `_` (0x5F) precedes `s` (0x73) in ASCII. Its value
     * follows that order too.
     */
    public static final int actions = 2131230789;
    public static final int activity_chooser_view_content = 2131230790;
    public static final int add = 2131230793;
    /**
     * add and add_button are neighbours in the list but ten apart in value: 2131230793 and
     * 2131230803.
     */
    public static final int add_button = 2131230803;
    public static final int alertTitle = 2131230806;
    public static final int all = 2131230808;
    public static final int area_recyclerView = 2131230815;
    public static final int async = 2131230817;
    public static final int blocking = 2131230835;
    public static final int bottom = 2131230836;
    public static final int bottom_bar = 2131230839;
    public static final int btn_back = 2131230841;
    public static final int btn_cancel = 2131230842;
    public static final int btn_del = 2131230843;
    public static final int btn_ok = 2131230844;
    public static final int btn_preview = 2131230845;
    public static final int buttonPanel = 2131230846;
    public static final int camera = 2131230852;
    public static final int cancel = 2131230854;
    /**
     * Of cancel, cancelButton, cancel_action and cancel_button, upper-case `B` sorts before `_`,
     * so cancelButton (2131230855) precedes cancel_action (2131230858) in both name and value.
     */
    public static final int cancelButton = 2131230855;
    public static final int cancel_action = 2131230858;
    public static final int cancel_button = 2131230859;
    public static final int cb_check = 2131230866;
    public static final int cb_origin = 2131230867;
    public static final int checkView = 2131230874;
    public static final int checkbox = 2131230875;
    public static final int checked = 2131230876;
    public static final int chronometer = 2131230877;
    public static final int circle = 2131230878;
    public static final int city_recyclerView = 2131230879;
    public static final int confirm = 2131230902;
    /**
     * The confirm fields follow the same rule as the cancel ones: confirm 2131230902,
     * confirmButton 2131230903, then confirm_button 2131230905.
     */
    public static final int confirmButton = 2131230903;
    public static final int confirm_button = 2131230905;
    public static final int content = 2131230909;
    public static final int contentPanel = 2131230911;
    public static final int currentSelectorNumberTextView = 2131230927;
    public static final int custom = 2131230928;
    public static final int customPanel = 2131230929;
    public static final int cv_crop_image = 2131230931;
    public static final int date_picker = 2131230932;
    public static final int decor_content_parent = 2131230936;
    public static final int default_activity_button = 2131230938;
    public static final int dialog_button = 2131230949;
    public static final int edit_query = 2131230961;
    public static final int end = 2131230969;
    public static final int end_padder = 2131230970;
    public static final int expand_activities_button = 2131230977;
    public static final int expanded_menu = 2131230978;
    public static final int footer_bar = 2131230995;
    public static final int forever = 2131230996;
    public static final int girl_radioButton = 2131231010;
    public static final int group_divider = 2131231023;
    public static final int home = 2131231028;
    public static final int icon = 2131231033;
    public static final int icon_group = 2131231035;
    public static final int image = 2131231038;
    public static final int imageView = 2131231046;
    public static final int info = 2131231058;
    public static final int input_editText = 2131231062;
    public static final int invisible = 2131231064;
    public static final int italic = 2131231066;
    public static final int item_touch_helper_previous_elevation = 2131231068;
    public static final int iv_close = 2131231069;
    public static final int iv_cover = 2131231070;
    public static final int iv_folder_check = 2131231072;
    public static final int iv_thumb = 2131231077;
    public static final int iv_top = 2131231078;
    public static final int left = 2131231089;
    public static final int line = 2131231091;
    /**
     * line1 and line3 hold adjacent values, 2131231092 and 2131231093. The digit in a name is not
     * an offset.
     */
    public static final int line1 = 2131231092;
    public static final int line3 = 2131231093;
    /**
     * listMode, listView and list_item show the case order again (`M` < `V` < `_`), and they take
     * consecutive values 2131231100 to 2131231102.
     */
    public static final int listMode = 2131231100;
    public static final int listView = 2131231101;
    public static final int list_item = 2131231102;
    /**
     * From ll_close through load_progressBar, eight fields run consecutively from 2131231103 to
     * 2131231110. Then 2131231111 and 2131231112 are skipped before loading_progress.
     */
    public static final int ll_close = 2131231103;
    public static final int ll_dir = 2131231104;
    public static final int ll_top = 2131231105;
    public static final int load_layout = 2131231106;
    public static final int load_more_load_end_view = 2131231107;
    public static final int load_more_load_fail_view = 2131231108;
    public static final int load_more_loading_view = 2131231109;
    public static final int load_progressBar = 2131231110;
    public static final int loading_progress = 2131231113;
    public static final int loading_text = 2131231114;
    public static final int male_radioButton = 2131231127;
    public static final int margin = 2131231130;
    public static final int margin_bottom = 2131231131;
    public static final int mask = 2131231132;
    public static final int masker = 2131231134;
    public static final int maxSelectorNumberTextView = 2131231135;
    public static final int media_actions = 2131231136;
    public static final int message = 2131231141;
    public static final int multiply = 2131231158;
    /**
     * none sits 22 above multiply (2131231158). parentPanel below makes a similar jump from on.
     */
    public static final int none = 2131231180;
    public static final int normal = 2131231181;
    public static final int notification_background = 2131231183;
    public static final int notification_main_column = 2131231184;
    public static final int notification_main_column_container = 2131231185;
    public static final int npb = 2131231186;
    public static final int off = 2131231189;
    public static final int on = 2131231190;
    public static final int parentPanel = 2131231212;
    public static final int pickerLayout = 2131231223;
    public static final int progressImageView = 2131231241;
    public static final int progress_bar = 2131231243;
    public static final int progress_circular = 2131231244;
    public static final int progress_horizontal = 2131231245;
    public static final int province_recyclerView = 2131231248;
    public static final int radio = 2131231271;
    public static final int rectangle = 2131231289;
    public static final int recycler = 2131231290;
    public static final int removeImageView = 2131231310;
    public static final int right = 2131231318;
    public static final int right_icon = 2131231319;
    public static final int right_side = 2131231320;
    public static final int screen = 2131231332;
    public static final int scrollIndicatorDown = 2131231335;
    public static final int scrollIndicatorUp = 2131231336;
    public static final int scrollView = 2131231337;
    public static final int search_badge = 2131231345;
    public static final int search_bar = 2131231346;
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
    public static final int split_action_bar = 2131231402;
    /**
     * src_atop, src_in, src_over and start take the consecutive values 2131231403 to 2131231406.
     */
    public static final int src_atop = 2131231403;
    public static final int src_in = 2131231404;
    public static final int src_over = 2131231405;
    public static final int start = 2131231406;
    public static final int status_bar_latest_event_content = 2131231411;
    public static final int submenuarrow = 2131231414;
    public static final int submit_area = 2131231415;
    public static final int swipe = 2131231416;
    public static final int swipe_content = 2131231417;
    public static final int swipe_left = 2131231418;
    public static final int swipe_right = 2131231419;
    public static final int tabMode = 2131231425;
    /**
     * The eight tag_ fields run unbroken from 2131231427 to 2131231434. Then 2131231435 is skipped
     * before text.
     */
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
    public static final int titleBack = 2131231452;
    public static final int titleDividerNoCustom = 2131231453;
    public static final int titleLayout = 2131231455;
    public static final int titleLayoutParent = 2131231456;
    public static final int titleTextView = 2131231458;
    public static final int titleTitle = 2131231459;
    public static final int title_template = 2131231460;
    public static final int top = 2131231464;
    public static final int topPanel = 2131231465;
    public static final int top_bar = 2131231466;
    public static final int tv_content = 2131231484;
    public static final int tv_des = 2131231486;
    public static final int tv_dir = 2131231487;
    public static final int tv_folder_name = 2131231489;
    public static final int tv_ignore = 2131231490;
    public static final int tv_image_count = 2131231491;
    public static final int tv_load_more_message = 2131231493;
    public static final int tv_prompt = 2131231494;
    public static final int tv_title = 2131231495;
    public static final int tv_update_info = 2131231496;
    public static final int unchecked = 2131231499;
    public static final int uniform = 2131231500;
    public static final int unknown_radioButton = 2131231501;
    public static final int up = 2131231503;
    /**
     * At 26 above `up` (2131231503), this is the widest jump between neighbouring fields in this
     * class.
     */
    public static final int viewpager = 2131231529;
    public static final int visible = 2131231536;
    /**
     * At 2131231555, this is the highest value in either class, 19 above visible.
     */
    public static final int wrap_content = 2131231555;

}
