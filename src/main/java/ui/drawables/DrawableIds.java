/*
 * Maps names to fixed int identifiers as public static final constants, with no methods and no
 * instance state. Values rise strictly in declaration order and no two fields share one, so each
 * number leads back to a single name. Most fields are compile-time constants that the Java
 * compiler copies into any class that reads them, so editing a value here does not reach those
 * callers until they are recompiled. Two fields instead get their values in the static initializer
 * at the end, so reads of them happen at run time and make this class initialize first.
 */
package ui.drawables;

/**
 * Declared final so no subclass can add or shadow constants; every member is static, so callers
 * write DrawableIds.name and nothing here depends on an instance.
 */
public final class DrawableIds {
    /**
     * The first 86 fields, through abc_vector_test, take consecutive values one apart, from
     * 2131165196 up to 2131165281; inserting a field inside this run without renumbering those
     * after it would break the strict ascending order that holds through the rest of the file.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165196;

    public static final int abc_action_bar_item_background_material = 2131165197;

    public static final int abc_btn_borderless_material = 2131165198;

    public static final int abc_btn_check_material = 2131165199;

    public static final int abc_btn_check_material_anim = 2131165200;

    /**
     * The names ending in 000 and 015 sit next to each other and differ by exactly one, 2131165201
     * and 2131165202, as do the radio pair further down at 2131165207 and 2131165208.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165201;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131165202;

    public static final int abc_btn_colored_material = 2131165203;

    public static final int abc_btn_default_mtrl_shape = 2131165204;

    public static final int abc_btn_radio_material = 2131165205;

    public static final int abc_btn_radio_material_anim = 2131165206;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165207;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165208;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165209;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165210;

    public static final int abc_cab_background_internal_bg = 2131165211;

    public static final int abc_cab_background_top_material = 2131165212;

    public static final int abc_cab_background_top_mtrl_alpha = 2131165213;

    public static final int abc_control_background_material = 2131165214;

    public static final int abc_dialog_material_background = 2131165215;

    public static final int abc_edit_text_material = 2131165216;

    public static final int abc_ic_ab_back_material = 2131165217;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165218;

    public static final int abc_ic_clear_material = 2131165219;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165220;

    public static final int abc_ic_go_search_api_material = 2131165221;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165222;

    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165223;

    public static final int abc_ic_menu_overflow_material = 2131165224;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165225;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165226;

    public static final int abc_ic_menu_share_mtrl_alpha = 2131165227;

    public static final int abc_ic_search_api_material = 2131165228;

    public static final int abc_ic_star_black_16dp = 2131165229;

    public static final int abc_ic_star_black_36dp = 2131165230;

    public static final int abc_ic_star_black_48dp = 2131165231;

    public static final int abc_ic_star_half_black_16dp = 2131165232;

    public static final int abc_ic_star_half_black_36dp = 2131165233;

    public static final int abc_ic_star_half_black_48dp = 2131165234;

    public static final int abc_ic_voice_search_api_material = 2131165235;

    public static final int abc_item_background_holo_dark = 2131165236;

    public static final int abc_item_background_holo_light = 2131165237;

    public static final int abc_list_divider_material = 2131165238;

    public static final int abc_list_divider_mtrl_alpha = 2131165239;

    public static final int abc_list_focused_holo = 2131165240;

    public static final int abc_list_longpressed_holo = 2131165241;

    public static final int abc_list_pressed_holo_dark = 2131165242;

    public static final int abc_list_pressed_holo_light = 2131165243;

    public static final int abc_list_selector_background_transition_holo_dark = 2131165244;

    public static final int abc_list_selector_background_transition_holo_light = 2131165245;

    public static final int abc_list_selector_disabled_holo_dark = 2131165246;

    public static final int abc_list_selector_disabled_holo_light = 2131165247;

    public static final int abc_list_selector_holo_dark = 2131165248;

    public static final int abc_list_selector_holo_light = 2131165249;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165250;

    public static final int abc_popup_background_mtrl_mult = 2131165251;

    public static final int abc_ratingbar_indicator_material = 2131165252;

    public static final int abc_ratingbar_material = 2131165253;

    public static final int abc_ratingbar_small_material = 2131165254;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165255;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165256;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165257;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131165258;

    public static final int abc_scrubber_track_mtrl_alpha = 2131165259;

    public static final int abc_seekbar_thumb_material = 2131165260;

    public static final int abc_seekbar_tick_mark_material = 2131165261;

    public static final int abc_seekbar_track_material = 2131165262;

    public static final int abc_spinner_mtrl_am_alpha = 2131165263;

    public static final int abc_spinner_textfield_background_material = 2131165264;

    public static final int abc_switch_thumb_material = 2131165265;

    public static final int abc_switch_track_mtrl_alpha = 2131165266;

    public static final int abc_tab_indicator_material = 2131165267;

    public static final int abc_tab_indicator_mtrl_alpha = 2131165268;

    public static final int abc_text_cursor_material = 2131165269;

    public static final int abc_text_select_handle_left_mtrl_dark = 2131165270;

    public static final int abc_text_select_handle_left_mtrl_light = 2131165271;

    public static final int abc_text_select_handle_middle_mtrl_dark = 2131165272;

    public static final int abc_text_select_handle_middle_mtrl_light = 2131165273;

    public static final int abc_text_select_handle_right_mtrl_dark = 2131165274;

    public static final int abc_text_select_handle_right_mtrl_light = 2131165275;

    public static final int abc_textfield_activated_mtrl_alpha = 2131165276;

    public static final int abc_textfield_default_mtrl_alpha = 2131165277;

    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165278;

    public static final int abc_textfield_search_default_mtrl_alpha = 2131165279;

    public static final int abc_textfield_search_material = 2131165280;

    public static final int abc_vector_test = 2131165281;



    /**
     * The run breaks here: after 2131165281 on abc_vector_test the next value is 2131165287, six
     * higher, and the two fields that follow stay one apart at 2131165287 and 2131165288.
     */
    public static final int avd_hide_password = 2131165287;

    public static final int avd_show_password = 2131165288;

    /**
     * These four fields, written without blank lines between them, step by five rather than one:
     * 2131165293, 2131165298, 2131165303, 2131165308, and the next field resumes at 2131165313,
     * again five above the last.
     */
    public static final int bg_study_plan_img_1 = 2131165293;
    public static final int bg_study_plan_img_2 = 2131165298;
    public static final int bg_tab_vip_n = 2131165303;
    public static final int bg_tab_vip_s = 2131165308;
    /**
     * From here the checkbox names climb by one again, 2131165313 through 2131165316.
     */
    public static final int btn_checkbox_checked_mtrl = 2131165313;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165314;

    public static final int btn_checkbox_unchecked_mtrl = 2131165315;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165316;


    /**
     * The value 2131165317 is not used, so this run begins at 2131165318 and climbs by one through
     * 2131165321.
     */
    public static final int btn_radio_off_mtrl = 2131165318;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131165319;

    public static final int btn_radio_on_mtrl = 2131165320;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131165321;

    /**
     * Two lone entries follow with wide steps: 2131165335, then 2131165349, then 2131165363 on the
     * next field, fourteen apart each time.
     */
    public static final int check_box_shopping_cart = 2131165335;
    public static final int default_img = 2131165349;
    /**
     * Six fields in a row, 2131165363 through 2131165368, climb by one.
     */
    public static final int design_bottom_navigation_item_background = 2131165363;

    public static final int design_fab_background = 2131165364;

    public static final int design_ic_visibility = 2131165365;

    public static final int design_ic_visibility_off = 2131165366;

    public static final int design_password_eye = 2131165367;

    public static final int design_snackbar_background = 2131165368;

    /**
     * After 2131165368 the next value is 2131165378, ten higher; 2131165379 follows, then
     * 2131165380 is passed over before ic_edit_black_24dp takes 2131165381.
     */
    public static final int ic_calendar_black_24dp = 2131165378;

    public static final int ic_clear_black_24dp = 2131165379;

    public static final int ic_edit_black_24dp = 2131165381;

    /**
     * From 2131165385 up to the last icon_ field at 2131165403, steps are one except at two
     * places, where 2131165396 and 2131165400 are not used.
     */
    public static final int ic_keyboard_arrow_left_black_24dp = 2131165385;

    public static final int ic_keyboard_arrow_right_black_24dp = 2131165386;

    public static final int ic_menu_arrow_down_black_24dp = 2131165387;

    public static final int ic_menu_arrow_up_black_24dp = 2131165388;

    public static final int ic_mtrl_checked_circle = 2131165389;

    public static final int ic_mtrl_chip_checked_black = 2131165390;

    public static final int ic_mtrl_chip_checked_circle = 2131165391;

    public static final int ic_mtrl_chip_close_circle = 2131165392;

    public static final int icon_apply_aftersale_add_pic = 2131165393;
    public static final int icon_back_black = 2131165394;
    public static final int icon_check_n = 2131165395;
    public static final int icon_check_s = 2131165397;
    public static final int icon_def_avatar = 2131165398;
    public static final int icon_home_uncheck = 2131165399;
    /**
     * icon_home_uncheed and icon_home_uncheck are two separate fields with different values,
     * 2131165401 and 2131165399; they are not aliases for one another.
     */
    public static final int icon_home_uncheed = 2131165401;
    public static final int icon_mine_checked = 2131165402;
    public static final int icon_mine_uncheck = 2131165403;
    /**
     * The value 2131165404 is skipped; the fields from here through mtrl_tabs_default_indicator
     * run from 2131165405 to 2131165413 with no gaps.
     */
    public static final int mtrl_dialog_background = 2131165405;

    public static final int mtrl_dropdown_arrow = 2131165406;

    public static final int mtrl_ic_arrow_drop_down = 2131165407;

    public static final int mtrl_ic_arrow_drop_up = 2131165408;

    public static final int mtrl_ic_cancel = 2131165409;

    public static final int mtrl_ic_error = 2131165410;

    public static final int mtrl_popupmenu_background = 2131165411;

    public static final int mtrl_popupmenu_background_dark = 2131165412;

    public static final int mtrl_tabs_default_indicator = 2131165413;

    /**
     * After a jump of five, to 2131165418, thirteen fields run unbroken to 2131165430 on
     * notify_panel_notification_icon_bg.
     */
    public static final int navigation_empty_icon = 2131165418;

    public static final int notification_action_background = 2131165419;

    public static final int notification_bg = 2131165420;

    public static final int notification_bg_low = 2131165421;

    public static final int notification_bg_low_normal = 2131165422;

    public static final int notification_bg_low_pressed = 2131165423;

    public static final int notification_bg_normal = 2131165424;

    public static final int notification_bg_normal_pressed = 2131165425;

    public static final int notification_icon_background = 2131165426;

    public static final int notification_template_icon_bg = 2131165427;

    public static final int notification_template_icon_low_bg = 2131165428;

    public static final int notification_tile_bg = 2131165429;

    public static final int notify_panel_notification_icon_bg = 2131165430;

    /**
     * The largest jump so far, from 2131165430 to 2131165510, eighty higher; from here the values
     * run one apart through 2131165542 on qmui_tips_point, counting the two fields set in the
     * static block.
     */
    public static final int qmui_divider = 2131165510;

    public static final int qmui_divider_bottom_bitmap = 2131165511;

    public static final int qmui_divider_top_bitmap = 2131165512;

    public static final int qmui_icon_checkbox_checked = 2131165513;

    public static final int qmui_icon_checkbox_normal = 2131165514;

    public static final int qmui_icon_checkmark = 2131165515;

    public static final int qmui_icon_chevron = 2131165516;

    public static final int qmui_icon_notify_done = 2131165517;

    public static final int qmui_icon_notify_error = 2131165518;

    public static final int qmui_icon_notify_info = 2131165519;

    public static final int qmui_icon_popup_close = 2131165520;

    public static final int qmui_icon_popup_close_with_bg = 2131165521;

    public static final int qmui_icon_pull_down = 2131165522;

    public static final int qmui_icon_quick_action_more_arrow_left = 2131165523;

    public static final int qmui_icon_quick_action_more_arrow_right = 2131165524;

    /**
     * A blank final with no initializer: Java requires it to be assigned exactly once, which the
     * static block at the end does with 2131165525, the value that sits between 2131165524 above
     * and 2131165526 below. Because it is not a constant variable, it cannot be used as a switch
     * case label and callers read it at run time.
     */
    public static final int qmui_icon_scroll_bar;

    public static final int qmui_icon_switch_checked = 2131165526;

    public static final int qmui_icon_switch_normal = 2131165527;

    public static final int qmui_icon_tip_new = 2131165528;

    /**
     * Like qmui_icon_scroll_bar, this blank final takes its value, 2131165529, from the static
     * block, filling the slot between 2131165528 and 2131165530; removing that assignment would
     * stop the class from compiling.
     */
    public static final int qmui_icon_topbar_back;

    public static final int qmui_popup_arrow_down = 2131165530;

    public static final int qmui_popup_bg = 2131165531;

    public static final int qmui_s_checkbox = 2131165532;

    public static final int qmui_s_icon_switch = 2131165533;

    public static final int qmui_s_list_item_bg_1 = 2131165534;

    public static final int qmui_s_list_item_bg_2 = 2131165535;

    public static final int qmui_s_switch_thumb = 2131165536;

    public static final int qmui_s_switch_track = 2131165537;

    public static final int qmui_switch_thumb = 2131165538;

    public static final int qmui_switch_thumb_checked = 2131165539;

    public static final int qmui_switch_track = 2131165540;

    public static final int qmui_switch_track_checked = 2131165541;

    public static final int qmui_tips_point = 2131165542;

    /**
     * After 2131165542 the values jump to 2131165623, and the next field, at 2131165625, passes
     * over 2131165624.
     */
    public static final int test_custom_background = 2131165623;

    /**
     * The last two fields differ by one, so 2131165626 is the highest value in the class.
     */
    public static final int tooltip_frame_dark = 2131165625;

    public static final int tooltip_frame_light = 2131165626;

    static {
        // Static initializers run once, when the class is first initialized, before any read of
        // these two fields completes; each blank final must be assigned here exactly once, and a
        // second assignment would be a compile error.
        qmui_icon_scroll_bar = 2131165525;
        // Order within this block does not matter, since neither assignment reads the other field.
        qmui_icon_topbar_back = 2131165529;
    }
}
