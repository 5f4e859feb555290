/*
 * Holds int constants that name string resources; each is a compile-time constant, so Java copies
 * its value into every class that reads it, and a changed value here reaches those callers only
 * once they are recompiled.
 */
package app.res;

// Resource ids of strings.
public final class StringIds {
    /**
     * The 27 constants from here through abc_toolbar_collapse_description take consecutive values,
     * 2131886081 up to 2131886107, rising by one per line.
     */
    public static final int abc_action_bar_home_description = 2131886081;
    public static final int abc_action_bar_up_description = 2131886082;
    public static final int abc_action_menu_overflow_description = 2131886083;
    public static final int abc_action_mode_done = 2131886084;
    public static final int abc_activity_chooser_view_see_all = 2131886085;
    public static final int abc_activitychooserview_choose_application = 2131886086;
    public static final int abc_capital_off = 2131886087;
    public static final int abc_capital_on = 2131886088;
    public static final int abc_menu_alt_shortcut_label = 2131886089;
    public static final int abc_menu_ctrl_shortcut_label = 2131886090;
    public static final int abc_menu_delete_shortcut_label = 2131886091;
    public static final int abc_menu_enter_shortcut_label = 2131886092;
    public static final int abc_menu_function_shortcut_label = 2131886093;
    public static final int abc_menu_meta_shortcut_label = 2131886094;
    public static final int abc_menu_shift_shortcut_label = 2131886095;
    public static final int abc_menu_space_shortcut_label = 2131886096;
    public static final int abc_menu_sym_shortcut_label = 2131886097;
    public static final int abc_prepend_shortcut_label = 2131886098;
    public static final int abc_search_hint = 2131886099;
    public static final int abc_searchview_description_clear = 2131886100;
    public static final int abc_searchview_description_query = 2131886101;
    public static final int abc_searchview_description_search = 2131886102;
    public static final int abc_searchview_description_submit = 2131886103;
    public static final int abc_searchview_description_voice = 2131886104;
    public static final int abc_shareactionprovider_share_with = 2131886105;
    public static final int abc_shareactionprovider_share_with_application = 2131886106;
    public static final int abc_toolbar_collapse_description = 2131886107;
    /**
     * app_name jumps to 2131886110 after 2131886107, so 2131886108 and 2131886109 are not declared
     * in this class; later gaps, such as 2131886117 to 2131886164 before
     * fab_transformation_scrim_behavior, are wider still.
     */
    public static final int app_name = 2131886110;
    public static final int appbar_scrolling_view_behavior = 2131886111;
    public static final int bottom_sheet_behavior = 2131886113;
    public static final int character_counter_pattern = 2131886116;
    public static final int fab_transformation_scrim_behavior = 2131886165;
    public static final int fab_transformation_sheet_behavior = 2131886166;
    public static final int hide_bottom_view_on_scroll_behavior = 2131886178;
    public static final int message_to_drag_up = 2131886191;
    public static final int mtrl_chip_close_icon_content_description = 2131886192;
    /**
     * This constant and the four path_password constants below form the unbroken run 2131886201 to
     * 2131886205.
     */
    public static final int password_toggle_content_description = 2131886201;
    public static final int path_password_eye = 2131886202;
    public static final int path_password_eye_mask_strike_through = 2131886203;
    public static final int path_password_eye_mask_visible = 2131886204;
    public static final int path_password_strike_through = 2131886205;
    /**
     * pix_ok at 2131886208 sits in the middle of a run, 2131886206 to 2131886211, whose other five
     * members are declared at the end of the class.
     */
    public static final int pix_ok = 2131886208;
    public static final int search_menu_title = 2131886215;
    public static final int status_bar_notification_info_overflow = 2131886220;
    /**
     * From here on, values no longer rise line by line: selection_limiter_pix at 2131886217 is
     * below the 2131886220 just above it, so code must not treat declaration order as numeric
     * order.
     */
    public static final int selection_limiter_pix = 2131886217;
    /**
     * cannot_click_image_pix drops back to 2131886114, which falls between bottom_sheet_behavior
     * at 2131886113 and character_counter_pattern at 2131886116.
     */
    public static final int cannot_click_image_pix = 2131886114;
    /**
     * With pix_ok, these five fill 2131886206 through 2131886211 with no gap: the last month and
     * last week constants come before pix_ok's 2131886208, and the other three come after it.
     */
    public static final int pix_last_month = 2131886206;
    public static final int pix_last_week = 2131886207;
    public static final int pix_recent = 2131886209;
    public static final int pix_selected = 2131886210;
    public static final int pix_tap_to_select = 2131886211;
}
