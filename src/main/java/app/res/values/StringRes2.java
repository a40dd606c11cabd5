/*
 * Holds named int ids for strings as static fields of one final class. Fields given a value at
 * declaration are constant variables copied into readers at compile time, while confirm and cancel
 * are blank finals set in the static block, so readers fetch those two at run time.
 */
package app.res.values;

/**
 * String resource ids
 **/
public final class StringRes2 {

    public static final int app_name= 2131623973;

    /**
     * Blank finals, so the static block must assign each exactly once and neither can be a switch
     * case label.
     */
    public static final int confirm;
    public static final int cancel;

    /**
     * The abc_ ids run without a gap from 2131623936 to 2131623962, one per field in declaration
     * order.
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

    public static final int status_bar_notification_info_overflow = 2131624194;
    public static final int brvah_loading = 2131623987;

    /**
     * The brvah ids are declared in reverse numeric order, 2131623986 down to 2131623984, so
     * declaration order says nothing about their values.
     */
    public static final int brvah_load_failed = 2131623986;
    public static final int brvah_load_end = 2131623985;
    public static final int brvah_app_name = 2131623984;

    public static final int request_permission_fail_and_exit_prompt = 2131624172;
    public static final int search_menu_title = 2131624175;

    // Assigned here so these ids are not compile-time constants
    static {
        // cancel gets 2131623990 and confirm 2131624006 when the class is first initialized,
        // before any reader sees them.
        cancel = 2131623990;
        confirm = 2131624006;
    }

}
