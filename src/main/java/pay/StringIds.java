/*
 * Android string resource ids held as fixed int constants for getString calls in the pay code. For
 * example, WxPayResultActivity uses pay_error_prompt to build its failure message.
 */
package pay;

/**
 * Pay模块的字符串资源
 */
public final class StringIds {
    /**
     * Each value must match an entry in the app's compiled resource table; Resources.getString
     * throws NotFoundException for an id that has no entry.
     */
    public static final int search_menu_title = 2131624175;
    public static final int status_bar_notification_info_overflow = 2131624194;

    /**
     * A run of consecutive ids, each one greater than the one before it, with no gaps between
     * them.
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
     * These ids are not consecutive with the block above; each constant keeps its own fixed value.
     */
    public static final int app_name = 2131623973;
    public static final int brvah_app_name = 2131623984;
    public static final int brvah_load_end = 2131623985;
    public static final int brvah_load_failed = 2131623986;
    public static final int brvah_loading = 2131623987;

    /**
     * The values are not in name order, so each one is set on its own rather than derived from a
     * neighbour.
     */
    public static final int cancel = 2131623990;
    public static final int confirm = 2131624006;

    //微信支付
    public static final int wei_xin = 2131624276;
    //支付宝
    public static final int ali_pay = 2131623969;

    public static final int request_permission_fail_and_exit_prompt = 2131624172;
    /**
     * Used as a format string: WxPayResultActivity passes the error code as text as its one
     * argument.
     */
    public static final int pay_error_prompt = 2131624138;
}
