/*
 * Holds named int constants grouped by name prefix, each a public static final int set from a
 * literal. Readers therefore get the number copied in at compile time and must be recompiled after
 * a value changes.
 */
package image.picker;

/** @noinspection ALL*/
public final class StringRes {

    /**
     * These two lead the class although their values, 2131623973 and 2131624172, fall between
     * those of later groups; position here does not follow value.
     */
    public static final int app_name = 2131623973;
    public static final int request_permission_fail_and_exit_prompt = 2131624172;

    /**
     * The abc_ run takes 27 consecutive values with no gaps, from 2131623936 for
     * abc_action_bar_home_description to 2131623962 for abc_toolbar_collapse_description.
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

    /**
     * Only the four brvah_ names are consecutive; the four names after them jump back and forth in
     * value.
     */
    public static final int brvah_app_name = 2131623984;
    public static final int brvah_load_end = 2131623985;
    public static final int brvah_load_failed = 2131623986;
    public static final int brvah_loading = 2131623987;
    public static final int search_menu_title = 2131624175;
    public static final int status_bar_notification_info_overflow = 2131624194;
    /**
     * cancel and confirm also exist in IdRes2 with different values, so code that statically
     * imports both classes on demand must qualify these names.
     */
    public static final int cancel = 2131623990;
    public static final int confirm = 2131624006;

    /**
     * Like the abc_ run, the ip_ run is contiguous: eleven names from 2131624042 to 2131624052.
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
}
