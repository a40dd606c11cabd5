/*
 * Maps names to fixed int ids through public static final fields, which other code reads instead
 * of writing the numbers out. Most fields are compile-time constants, so any class that uses them
 * gets the value copied in when it is compiled. Three fields, advertisement_time_format,
 * play_error and video_load_prompt, have no initializer. The static block assigns them when
 * StringIds is initialized, and each use reads them at run time.
 */
package app.res.drawable;

public final class StringIds {
    /**
     * Blank final: the static block must assign it exactly once, here 2131623968, or the class
     * does not compile. Reading it from another class loads the field at run time, and that first
     * read also forces StringIds to initialize.
     */
    public static final int advertisement_time_format;
    public static final int app_name = 2131623973;
    public static final int app_update_in = 2131623975;
    public static final int cancel = 2131623990;
    public static final int confirm = 2131624006;
    /**
     * play_error (2131624142) is not a constant expression because its value is set in the static
     * block, so it cannot be a switch case label or an annotation value, though it can be compared
     * with ==.
     */
    public static final int play_error;
    public static final int request_permission_fail_and_exit_prompt = 2131624172;
    public static final int status_bar_notification_info_overflow = 2131624194;
    public static final int video_load_prompt;

    /**
     * The abc_ fields form one unbroken run in declaration order. They go from 2131623936 here to
     * 2131623962 for abc_toolbar_collapse_description, 27 fields each one above the one before.
     */
    public static final int abc_action_bar_home_description = 2131623936;
    public static final int abc_action_bar_up_description = 2131623937;
    public static final int abc_action_menu_overflow_description = 2131623938;
    public static final int abc_action_mode_done = 2131623939;
    public static final int abc_activity_chooser_view_see_all = 2131623940;
    public static final int abc_activitychooserview_choose_application = 2131623941;
    public static final int abc_capital_off = 2131623942;
    public static final int abc_capital_on = 2131623943;
    public static final int abc_menu_alt_shortcut_label = 2131623944;
    public static final int abc_menu_ctrl_shortcut_label = 2131623945;
    public static final int abc_menu_delete_shortcut_label = 2131623946;
    public static final int abc_menu_enter_shortcut_label = 2131623947;
    public static final int abc_menu_function_shortcut_label = 2131623948;
    public static final int abc_menu_meta_shortcut_label = 2131623949;
    public static final int abc_menu_shift_shortcut_label = 2131623950;
    public static final int abc_menu_space_shortcut_label = 2131623951;
    public static final int abc_menu_sym_shortcut_label = 2131623952;
    public static final int abc_prepend_shortcut_label = 2131623953;
    public static final int abc_search_hint = 2131623954;
    public static final int abc_searchview_description_clear = 2131623955;
    public static final int abc_searchview_description_query = 2131623956;
    public static final int abc_searchview_description_search = 2131623957;
    public static final int abc_searchview_description_submit = 2131623958;
    public static final int abc_searchview_description_voice = 2131623959;
    public static final int abc_shareactionprovider_share_with = 2131623960;
    public static final int abc_shareactionprovider_share_with_application = 2131623961;
    public static final int abc_toolbar_collapse_description = 2131623962;
    public static final int net_error = 2131624117;
    public static final int srl_component_falsify = 2131624192;
    /**
     * Declaration order does not follow value order here. search_menu_title is 2131624175, below
     * srl_component_falsify just above it at 2131624192, so a field's position says nothing about
     * its value.
     */
    public static final int search_menu_title = 2131624175;

    /**
     * The ip_ fields run from 2131624042 to 2131624052, eleven consecutive values in declaration
     * order.
     */
    public static final int ip_all_images = 2131624042;
    public static final int ip_complete = 2131624043;
    public static final int ip_folder_image_count = 2131624044;
    public static final int ip_origin = 2131624045;
    public static final int ip_origin_size = 2131624046;
    public static final int ip_photo_crop = 2131624047;
    public static final int ip_preview = 2131624048;
    public static final int ip_preview_count = 2131624049;
    public static final int ip_preview_image_count = 2131624050;
    public static final int ip_select_complete = 2131624051;
    public static final int ip_select_limit = 2131624052;
    public static final int x_recycler_click_load_more = 2131624280;
    public static final int x_recycler_data_empty = 2131624281;
    public static final int x_recycler_load_error = 2131624282;
    public static final int x_recycler_load_more_message = 2131624283;
    public static final int x_recycler_more_not = 2131624284;
    /**
     * brvah_app_name is 2131623984 and the other brvah_ fields follow at 2131623985 to 2131623987,
     * even though srl_content_empty (2131624193) is declared between them.
     */
    public static final int brvah_app_name = 2131623984;
    public static final int srl_content_empty = 2131624193;
    public static final int brvah_load_end = 2131623985;
    public static final int brvah_load_failed = 2131623986;
    public static final int brvah_loading = 2131623987;

    // Assigned here so these ids are not inlined as compile-time constants
    static {
        advertisement_time_format = 2131623968;
        play_error = 2131624142;
        video_load_prompt = 2131624212;
    }
}
