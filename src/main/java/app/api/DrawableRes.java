/*
 * Maps 146 lower-case names to fixed int values and has no methods or state, so other code only
 * reads these fields. The names are declared in ASCII order, so `_` sorts before any lower-case
 * letter, which is why abc_text_select_handle_* comes before abc_textfield_*. The values rise
 * strictly in that same order, from 2131165190 on the first field to 2131165657 on the last, with
 * gaps between some neighbours. Each field is a constant variable, so javac copies its literal
 * into every class that reads it, and a changed value reaches those classes only when they are
 * recompiled.
 */
package app.api;

/**
 * The class is final, which blocks subclassing, but it declares no constructor, so Java still
 * supplies a public no-argument one. An instance would hold nothing, because every member is
 * static. No two fields share a value, so a switch with one case label per field compiles without
 * duplicate-label errors.
 */
public final class DrawableRes {

    /**
     * The values from here through app_loading run without a break, one per field: 2131165190
     * here, 2131165191 next, and so on up to 2131165277, which makes 88 fields in one unbroken
     * run.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;
    public static final int abc_action_bar_item_background_material = 2131165191;
    public static final int abc_btn_borderless_material = 2131165192;
    public static final int abc_btn_check_material = 2131165193;
    public static final int abc_btn_check_material_anim = 2131165194;
    /**
     * The numeric suffixes in these names do not encode any spacing of values: _000 is 2131165195
     * and _015 is 2131165196, only one apart.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165195;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165196;
    public static final int abc_btn_colored_material = 2131165197;
    public static final int abc_btn_default_mtrl_shape = 2131165198;
    public static final int abc_btn_radio_material = 2131165199;
    public static final int abc_btn_radio_material_anim = 2131165200;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165201;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165202;
    /**
     * Again the suffix is not an offset: _00001 and _00012 differ by one in value, 2131165203
     * against 2131165204.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165203;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165204;
    public static final int abc_cab_background_internal_bg = 2131165205;
    public static final int abc_cab_background_top_material = 2131165206;
    public static final int abc_cab_background_top_mtrl_alpha = 2131165207;
    public static final int abc_control_background_material = 2131165208;
    public static final int abc_dialog_material_background = 2131165209;
    public static final int abc_edit_text_material = 2131165210;
    public static final int abc_ic_ab_back_material = 2131165211;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165212;
    public static final int abc_ic_clear_material = 2131165213;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165214;
    public static final int abc_ic_go_search_api_material = 2131165215;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165216;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165217;
    public static final int abc_ic_menu_overflow_material = 2131165218;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165219;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165220;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165221;
    public static final int abc_ic_search_api_material = 2131165222;
    public static final int abc_ic_star_black_16dp = 2131165223;
    public static final int abc_ic_star_black_36dp = 2131165224;
    public static final int abc_ic_star_black_48dp = 2131165225;
    public static final int abc_ic_star_half_black_16dp = 2131165226;
    public static final int abc_ic_star_half_black_36dp = 2131165227;
    public static final int abc_ic_star_half_black_48dp = 2131165228;
    public static final int abc_ic_voice_search_api_material = 2131165229;
    public static final int abc_item_background_holo_dark = 2131165230;
    public static final int abc_item_background_holo_light = 2131165231;
    public static final int abc_list_divider_material = 2131165232;
    public static final int abc_list_divider_mtrl_alpha = 2131165233;
    public static final int abc_list_focused_holo = 2131165234;
    public static final int abc_list_longpressed_holo = 2131165235;
    public static final int abc_list_pressed_holo_dark = 2131165236;
    public static final int abc_list_pressed_holo_light = 2131165237;
    public static final int abc_list_selector_background_transition_holo_dark = 2131165238;
    public static final int abc_list_selector_background_transition_holo_light = 2131165239;
    public static final int abc_list_selector_disabled_holo_dark = 2131165240;
    public static final int abc_list_selector_disabled_holo_light = 2131165241;
    public static final int abc_list_selector_holo_dark = 2131165242;
    public static final int abc_list_selector_holo_light = 2131165243;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165244;
    public static final int abc_popup_background_mtrl_mult = 2131165245;
    public static final int abc_ratingbar_indicator_material = 2131165246;
    public static final int abc_ratingbar_material = 2131165247;
    public static final int abc_ratingbar_small_material = 2131165248;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165249;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165250;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165251;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165252;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165253;
    public static final int abc_seekbar_thumb_material = 2131165254;
    public static final int abc_seekbar_tick_mark_material = 2131165255;
    public static final int abc_seekbar_track_material = 2131165256;
    public static final int abc_spinner_mtrl_am_alpha = 2131165257;
    public static final int abc_spinner_textfield_background_material = 2131165258;
    public static final int abc_switch_thumb_material = 2131165259;
    public static final int abc_switch_track_mtrl_alpha = 2131165260;
    public static final int abc_tab_indicator_material = 2131165261;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165262;
    public static final int abc_text_cursor_material = 2131165263;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131165264;
    public static final int abc_text_select_handle_left_mtrl_light = 2131165265;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131165266;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131165267;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131165268;
    public static final int abc_text_select_handle_right_mtrl_light = 2131165269;
    public static final int abc_textfield_activated_mtrl_alpha = 2131165270;
    public static final int abc_textfield_default_mtrl_alpha = 2131165271;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165272;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165273;
    public static final int abc_textfield_search_material = 2131165274;
    public static final int abc_vector_test = 2131165275;
    public static final int app_dialog_background = 2131165276;
    public static final int app_loading = 2131165277;
    /**
     * This is the first gap in the sequence. app_loading is 2131165277 and this field is
     * 2131165282, so 2131165278 through 2131165281 are held by no field here. Stepping from one
     * field to the next by adding one would land on those unassigned numbers.
     */
    public static final int background_item_click = 2131165282;
    public static final int background_photo_frame = 2131165283;
    public static final int background_prompt = 2131165284;
    /**
     * A one-value gap: 2131165285, between background_prompt (2131165284) and this field
     * (2131165286), is not declared.
     */
    public static final int bg_btn_dis = 2131165286;
    public static final int bg_btn_nor = 2131165287;
    public static final int bg_btn_pre = 2131165288;
    public static final int bg_folder_item = 2131165289;
    public static final int bg_image_folder = 2131165290;
    /**
     * The value jumps from 2131165290 on bg_image_folder to 2131165303 here, leaving twelve
     * numbers unused. The two brvah_ fields then sit next to each other.
     */
    public static final int brvah_sample_footer_loading = 2131165303;
    public static final int brvah_sample_footer_loading_progress = 2131165304;
    /**
     * The eight btn_checkbox_ and btn_radio_ fields take the consecutive values 2131165305 to
     * 2131165312.
     */
    public static final int btn_checkbox_checked_mtrl = 2131165305;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165306;
    public static final int btn_checkbox_unchecked_mtrl = 2131165307;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165308;
    public static final int btn_radio_off_mtrl = 2131165309;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131165310;
    public static final int btn_radio_on_mtrl = 2131165311;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131165312;
    /**
     * The value jumps by 21 from btn_radio_on_to_off_mtrl_animation (2131165312). After that, each
     * of the next few fields steps by ten or more.
     */
    public static final int cursor_text_color = 2131165333;
    public static final int dialog_text_input_edit = 2131165343;
    public static final int ic_arrow_back = 2131165361;
    public static final int ic_back = 2131165362;
    public static final int ic_cover_shade = 2131165369;
    public static final int ic_default_image = 2131165370;
    public static final int ic_image_place = 2131165380;
    /**
     * The two ic_selector_ fields are adjacent at 2131165409 and 2131165410, 29 above
     * ic_image_place.
     */
    public static final int ic_selector_image_remove = 2131165409;
    public static final int ic_selector_photo_add = 2131165410;
    public static final int ic_vector_check = 2131165419;
    public static final int ic_vector_delete = 2131165420;
    public static final int ic_wait = 2131165436;
    /**
     * The lib_update_app_ fields and line_list form an unbroken run from 2131165454 to 2131165458.
     */
    public static final int lib_update_app_close = 2131165454;
    public static final int lib_update_app_info_bg = 2131165455;
    public static final int lib_update_app_top_bg = 2131165456;
    public static final int lib_update_app_update_icon = 2131165457;
    public static final int line_list = 2131165458;
    /**
     * This is the widest jump in this class: 2131165458 on line_list to 2131165563 here, a
     * difference of 105. From here through notification_tile_bg, eleven fields run consecutively
     * to 2131165573.
     */
    public static final int notification_action_background = 2131165563;
    public static final int notification_bg = 2131165564;
    public static final int notification_bg_low = 2131165565;
    public static final int notification_bg_low_normal = 2131165566;
    public static final int notification_bg_low_pressed = 2131165567;
    public static final int notification_bg_normal = 2131165568;
    public static final int notification_bg_normal_pressed = 2131165569;
    public static final int notification_icon_background = 2131165570;
    public static final int notification_template_icon_bg = 2131165571;
    public static final int notification_template_icon_low_bg = 2131165572;
    public static final int notification_tile_bg = 2131165573;
    /**
     * 2131165574 is skipped between notification_tile_bg and this field.
     */
    public static final int notify_panel_notification_icon_bg = 2131165575;
    /**
     * The selector_, sex_selector and shadow_ fields run consecutively from 2131165582 to
     * 2131165589.
     */
    public static final int selector_back_press = 2131165582;
    public static final int selector_grid_camera_bg = 2131165583;
    public static final int selector_item_checked = 2131165584;
    public static final int selector_top_ok = 2131165585;
    public static final int sex_selector = 2131165586;
    public static final int shadow_bottom = 2131165587;
    public static final int shadow_left = 2131165588;
    public static final int shadow_right = 2131165589;
    public static final int tooltip_frame_dark = 2131165604;
    public static final int tooltip_frame_light = 2131165605;
    /**
     * This is the largest value in this class. Every value in IdRes2 is higher, starting at
     * 2131230721, so no number is shared between the two classes.
     */
    public static final int wait = 2131165657;

}
