/*
 * Holds int constants that name view and related resources, used in place of the raw numbers
 * wherever an id is needed.
 */
package app.res;

// Resource ids of views.
public final class ViewIds {
    /**
     * From action_bar down to wrap_content, values rise with every line, from 2131361895 to
     * 2131362744, and skip ids that this class does not declare, for example 2131361902 between
     * action_bar_title and action_container.
     */
    public static final int action_bar = 2131361895;
    public static final int action_bar_activity_content = 2131361896;
    public static final int action_bar_container = 2131361897;
    public static final int action_bar_root = 2131361898;
    public static final int action_bar_spinner = 2131361899;
    public static final int action_bar_subtitle = 2131361900;
    public static final int action_bar_title = 2131361901;
    public static final int action_container = 2131361903;
    public static final int action_context_bar = 2131361904;
    public static final int action_divider = 2131361908;
    public static final int action_image = 2131361910;
    public static final int action_menu_divider = 2131361911;
    public static final int action_menu_presenter = 2131361912;
    public static final int action_mode_bar = 2131361913;
    public static final int action_mode_bar_stub = 2131361914;
    public static final int action_mode_close_button = 2131361915;
    public static final int action_text = 2131361920;
    public static final int actions = 2131361921;
    public static final int activity_chooser_view_content = 2131361922;
    /**
     * Each field is a compile-time constant, so it can serve as a switch case label; two labels
     * with the same value in one switch would not compile.
     */
    public static final int add = 2131361923;
    public static final int alertTitle = 2131361928;
    public static final int blocking = 2131361938;
    public static final int bottom = 2131361939;
    public static final int buttonPanel = 2131361985;
    public static final int center = 2131361992;
    public static final int checkbox = 2131362000;
    public static final int checked = 2131362002;
    public static final int chronometer = 2131362003;
    public static final int container = 2131362020;
    public static final int content = 2131362021;
    public static final int contentPanel = 2131362022;
    public static final int coordinator = 2131362023;
    public static final int custom = 2131362028;
    public static final int customPanel = 2131362029;
    public static final int decor_content_parent = 2131362032;
    public static final int default_activity_button = 2131362033;
    public static final int design_bottom_sheet = 2131362034;
    public static final int design_menu_item_action_area = 2131362035;
    public static final int design_menu_item_action_area_stub = 2131362036;
    public static final int design_menu_item_text = 2131362037;
    public static final int design_navigation_view = 2131362038;
    public static final int dialog_button = 2131362039;
    public static final int edit_query = 2131362048;
    /**
     * end at 2131362095 follows edit_query at 2131362048, so the 46 values between them are not
     * named in this part of the class.
     */
    public static final int end = 2131362095;
    public static final int expand_activities_button = 2131362110;
    public static final int expanded_menu = 2131362111;
    /**
     * fastscroll_track at 2131362116 closes the run 2131362113 to 2131362116; its first three
     * members, the bubble, handle and scrollbar constants, are declared near the end of the class.
     */
    public static final int fastscroll_track = 2131362116;
    /**
     * Between fill at 2131362117 and forever at 2131362125, the later-declared filled, fixed,
     * flash and focusView take 2131362121 to 2131362124, so the sorted block alone does not show
     * every id in a range.
     */
    public static final int fill = 2131362117;
    public static final int forever = 2131362125;
    public static final int ghost_view = 2131362128;
    public static final int glide_custom_view_target_tag = 2131362129;
    public static final int group_divider = 2131362132;
    public static final int home = 2131362136;
    public static final int icon = 2131362140;
    public static final int icon_group = 2131362141;
    public static final int image = 2131362144;
    public static final int info = 2131362153;
    public static final int italic = 2131362159;
    public static final int item_touch_helper_previous_elevation = 2131362160;
    public static final int left = 2131362211;
    public static final int line1 = 2131362215;
    public static final int line3 = 2131362216;
    public static final int listMode = 2131362260;
    public static final int list_item = 2131362261;
    public static final int main_content = 2131362274;
    public static final int masked = 2131362275;
    public static final int message = 2131362279;
    public static final int mtrl_child_content_container = 2131362294;
    public static final int mtrl_internal_children_alpha_tag = 2131362295;
    public static final int multiply = 2131362296;
    public static final int navigation_header_container = 2131362313;
    public static final int none = 2131362317;
    public static final int normal = 2131362318;
    public static final int notification_background = 2131362326;
    public static final int notification_main_column = 2131362327;
    public static final int notification_main_column_container = 2131362328;
    public static final int parallax = 2131362347;
    public static final int parentPanel = 2131362349;
    public static final int parent_matrix = 2131362350;
    public static final int pin = 2131362353;
    public static final int progress_circular = 2131362360;
    public static final int progress_horizontal = 2131362361;
    public static final int radio = 2131362364;
    public static final int right = 2131362428;
    public static final int right_icon = 2131362429;
    public static final int right_side = 2131362430;
    public static final int save_image_matrix = 2131362444;
    public static final int save_non_transition_alpha = 2131362445;
    public static final int save_scale_type = 2131362446;
    public static final int screen = 2131362449;
    public static final int scrollIndicatorDown = 2131362451;
    public static final int scrollIndicatorUp = 2131362452;
    public static final int scrollView = 2131362453;
    public static final int scrollable = 2131362454;
    /**
     * search_badge through selected hold 2131362455 to 2131362466 one apart, and the six selection
     * and sendButton constants declared later continue that run up to shortcut at 2131362473.
     */
    public static final int search_badge = 2131362455;
    public static final int search_bar = 2131362456;
    public static final int search_button = 2131362457;
    public static final int search_close_btn = 2131362458;
    public static final int search_edit_frame = 2131362459;
    public static final int search_go_btn = 2131362460;
    public static final int search_mag_icon = 2131362461;
    public static final int search_plate = 2131362462;
    public static final int search_src_text = 2131362463;
    public static final int search_voice_btn = 2131362464;
    public static final int select_dialog_listview = 2131362465;
    public static final int selected = 2131362466;
    public static final int shortcut = 2131362473;
    public static final int smallLabel = 2131362481;
    public static final int snackbar_action = 2131362482;
    public static final int snackbar_text = 2131362483;
    public static final int spacer = 2131362495;
    public static final int spinner = 2131362496;
    public static final int split_action_bar = 2131362497;
    public static final int src_atop = 2131362500;
    public static final int src_in = 2131362501;
    public static final int src_over = 2131362502;
    public static final int start = 2131362504;
    public static final int stretch = 2131362509;
    public static final int submenuarrow = 2131362512;
    public static final int submit_area = 2131362513;
    public static final int tabMode = 2131362518;
    /**
     * The tag constants take 2131362521 to 2131362525 and then 2131362527 to 2131362529, so
     * 2131362526 is not declared here.
     */
    public static final int tag_accessibility_actions = 2131362521;
    public static final int tag_accessibility_clickable_spans = 2131362522;
    public static final int tag_accessibility_heading = 2131362523;
    public static final int tag_accessibility_pane_title = 2131362524;
    public static final int tag_screen_reader_focusable = 2131362525;
    public static final int tag_transition_group = 2131362527;
    public static final int tag_unhandled_key_event_manager = 2131362528;
    public static final int tag_unhandled_key_listeners = 2131362529;
    public static final int text = 2131362530;
    public static final int text2 = 2131362531;
    public static final int textSpacerNoButtons = 2131362532;
    public static final int textSpacerNoTitle = 2131362533;
    public static final int text_input_password_toggle = 2131362541;
    public static final int textinput_counter = 2131362542;
    public static final int textinput_error = 2131362543;
    public static final int textinput_helper_text = 2131362544;
    public static final int time = 2131362566;
    public static final int title = 2131362568;
    public static final int titleDividerNoCustom = 2131362569;
    public static final int title_template = 2131362570;
    public static final int top = 2131362576;
    public static final int topPanel = 2131362577;
    public static final int touch_outside = 2131362579;
    /**
     * The five transition constants take the consecutive values 2131362580 to 2131362584.
     */
    public static final int transition_current_scene = 2131362580;
    public static final int transition_layout_save = 2131362581;
    public static final int transition_position = 2131362582;
    public static final int transition_scene_layoutid_cache = 2131362583;
    public static final int transition_transform = 2131362584;
    /**
     * unchecked at 2131362708 follows transition_transform at 2131362584, a gap of 123 values with
     * nothing declared between them.
     */
    public static final int unchecked = 2131362708;
    public static final int uniform = 2131362709;
    public static final int unlabeled = 2131362711;
    public static final int up = 2131362712;
    public static final int view_offset_helper = 2131362725;
    public static final int visible = 2131362735;
    public static final int wrap_content = 2131362744;
    /**
     * The 32 accessibility_custom_action constants span 2131361860 to 2131361891 with no gap, but
     * they are listed by name sorted as text, so _10 comes right after _1 and takes 2131361862.
     */
    public static final int accessibility_custom_action_0 = 2131361860;
    public static final int accessibility_custom_action_1 = 2131361861;
    public static final int accessibility_custom_action_10 = 2131361862;
    public static final int accessibility_custom_action_11 = 2131361863;
    public static final int accessibility_custom_action_12 = 2131361864;
    public static final int accessibility_custom_action_13 = 2131361865;
    public static final int accessibility_custom_action_14 = 2131361866;
    public static final int accessibility_custom_action_15 = 2131361867;
    public static final int accessibility_custom_action_16 = 2131361868;
    public static final int accessibility_custom_action_17 = 2131361869;
    public static final int accessibility_custom_action_18 = 2131361870;
    public static final int accessibility_custom_action_19 = 2131361871;
    /**
     * _2 is thirteenth in text order, after 0, 1 and 10 to 19, so its value is 2131361860 plus 12,
     * which is 2131361872, not 2131361862.
     */
    public static final int accessibility_custom_action_2 = 2131361872;
    public static final int accessibility_custom_action_20 = 2131361873;
    public static final int accessibility_custom_action_21 = 2131361874;
    public static final int accessibility_custom_action_22 = 2131361875;
    public static final int accessibility_custom_action_23 = 2131361876;
    public static final int accessibility_custom_action_24 = 2131361877;
    public static final int accessibility_custom_action_25 = 2131361878;
    public static final int accessibility_custom_action_26 = 2131361879;
    public static final int accessibility_custom_action_27 = 2131361880;
    public static final int accessibility_custom_action_28 = 2131361881;
    public static final int accessibility_custom_action_29 = 2131361882;
    public static final int accessibility_custom_action_3 = 2131361883;
    public static final int accessibility_custom_action_30 = 2131361884;
    public static final int accessibility_custom_action_31 = 2131361885;
    public static final int accessibility_custom_action_4 = 2131361886;
    public static final int accessibility_custom_action_5 = 2131361887;
    public static final int accessibility_custom_action_6 = 2131361888;
    public static final int accessibility_custom_action_7 = 2131361889;
    public static final int accessibility_custom_action_8 = 2131361890;
    public static final int accessibility_custom_action_9 = 2131361891;
    /**
     * At 2131361859, accessibility_action_clickable_span is one below
     * accessibility_custom_action_0 and is the lowest value in the class, below action_bar at
     * 2131361895.
     */
    public static final int accessibility_action_clickable_span = 2131361859;
    /**
     * From here to the end the constants follow no numeric order: labeled at 2131362207 is
     * followed by outline at 2131362332 and then auto at 2131361933, so a lookup by value has to
     * check every field instead of assuming sorted order.
     */
    public static final int labeled = 2131362207;
    public static final int outline = 2131362332;
    public static final int auto = 2131361933;
    public static final int filled = 2131362121;
    public static final int mini = 2131362281;
    public static final int fixed = 2131362122;
    /**
     * largeLabel at 2131362209 is two above labeled at 2131362207, with 2131362208 undeclared
     * here.
     */
    public static final int largeLabel = 2131362209;
    /**
     * off at 2131362329 and on at 2131362330 are adjacent values although they are declared apart,
     * and both fall between notification_main_column_container at 2131362328 and outline at
     * 2131362332.
     */
    public static final int off = 2131362329;
    public static final int async = 2131361931;
    public static final int flash = 2131362123;
    public static final int focusView = 2131362124;
    public static final int front = 2131362127;
    public static final int header = 2131362135;
    /**
     * img_count at 2131362151 falls between image at 2131362144 and info at 2131362153 in the
     * sorted block.
     */
    public static final int img_count = 2131362151;
    public static final int instantRecyclerView = 2131362157;
    /**
     * camera_view at 2131361986 lies just above buttonPanel at 2131361985 and below center at
     * 2131361992.
     */
    public static final int camera_view = 2131361986;
    public static final int on = 2131362330;
    public static final int mainFrameLayout = 2131362273;
    public static final int clickme = 2131362004;
    /**
     * status_bar_bg at 2131362505 is one above start at 2131362504.
     */
    public static final int status_bar_bg = 2131362505;
    /**
     * These five and sendButton take 2131362467 to 2131362472, one apart each, which fills the
     * span between selected and shortcut in the sorted block.
     */
    public static final int selection = 2131362467;
    public static final int selection_back = 2131362468;
    public static final int selection_check = 2131362469;
    public static final int selection_count = 2131362470;
    public static final int selection_ok = 2131362471;
    public static final int sendButton = 2131362472;
    /**
     * preview at 2131362357 falls between pin at 2131362353 and progress_circular at 2131362360.
     */
    public static final int preview = 2131362357;
    public static final int fastscroll_bubble = 2131362113;
    public static final int fastscroll_handle = 2131362114;
    public static final int fastscroll_scrollbar = 2131362115;
    /**
     * recyclerView at 2131362402 falls between radio at 2131362364 and right at 2131362428.
     */
    public static final int recyclerView = 2131362402;
    /**
     * topbar at 2131362578 sits between topPanel at 2131362577 and touch_outside at 2131362579,
     * which closes that run.
     */
    public static final int topbar = 2131362578;
    /**
     * bottom_sheet at 2131361942 and bottomButtons at 2131361940 sit just above bottom at
     * 2131361939, leaving 2131361941 undeclared here.
     */
    public static final int bottom_sheet = 2131361942;
    public static final int bottomButtons = 2131361940;
}
