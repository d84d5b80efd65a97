/*
 * Holds another flat table of named int constants with no methods or changing state, so it has no
 * call order. As in the animation table, names are declared alphabetically and values rise
 * strictly with them, but here the run is broken by many jumps, so neighbouring fields often
 * differ by more than one. The lowest value here, 2131427328, is far above the highest animation
 * value, 2130772061, so no value is shared between the two tables.
 */
package app.res2;

/**
 * Final prevents subclassing, but Java still gives the class an implicit public no-argument
 * constructor because none is declared. Every field is a compile-time constant that javac inlines
 * into callers, so edits here only reach code that is rebuilt.
 */
public final class LayoutRes {
  /**
   * A name may start with an underscore, which is legal in a Java identifier. Because the
   * underscore sorts before every lowercase letter, the fourteen _xpopup_ fields come first and
   * take 2131427328 through 2131427341.
   */
  public static final int _xpopup_adapter_text = 2131427328;
  
  public static final int _xpopup_adapter_text_match = 2131427329;
  
  public static final int _xpopup_attach_impl_list = 2131427330;
  
  public static final int _xpopup_attach_popup_view = 2131427331;
  
  public static final int _xpopup_bottom_impl_list = 2131427332;
  
  public static final int _xpopup_bottom_popup_view = 2131427333;
  
  public static final int _xpopup_center_impl_confirm = 2131427334;
  
  public static final int _xpopup_center_impl_list = 2131427335;
  
  public static final int _xpopup_center_impl_loading = 2131427336;
  
  public static final int _xpopup_center_popup_view = 2131427337;
  
  public static final int _xpopup_divider = 2131427338;
  
  public static final int _xpopup_drawer_popup_view = 2131427339;
  
  public static final int _xpopup_image_viewer_popup_view = 2131427340;
  
  public static final int _xpopup_part_shadow_popup_view = 2131427341;
  
  /**
   * The abc_ fields continue directly from 2131427342 to 2131427369 with no jump; together with
   * the _xpopup_ group that makes 42 consecutive values.
   */
  public static final int abc_action_bar_title_item = 2131427342;
  
  public static final int abc_action_bar_up_container = 2131427343;
  
  public static final int abc_action_menu_item_layout = 2131427344;
  
  public static final int abc_action_menu_layout = 2131427345;
  
  public static final int abc_action_mode_bar = 2131427346;
  
  public static final int abc_action_mode_close_item_material = 2131427347;
  
  public static final int abc_activity_chooser_view = 2131427348;
  
  public static final int abc_activity_chooser_view_list_item = 2131427349;
  
  public static final int abc_alert_dialog_button_bar_material = 2131427350;
  
  public static final int abc_alert_dialog_material = 2131427351;
  
  public static final int abc_alert_dialog_title_material = 2131427352;
  
  public static final int abc_cascading_menu_item_layout = 2131427353;
  
  public static final int abc_dialog_title_material = 2131427354;
  
  public static final int abc_expanded_menu_layout = 2131427355;
  
  public static final int abc_list_menu_item_checkbox = 2131427356;
  
  public static final int abc_list_menu_item_icon = 2131427357;
  
  public static final int abc_list_menu_item_layout = 2131427358;
  
  public static final int abc_list_menu_item_radio = 2131427359;
  
  public static final int abc_popup_menu_header_item_layout = 2131427360;
  
  public static final int abc_popup_menu_item_layout = 2131427361;
  
  public static final int abc_screen_content_include = 2131427362;
  
  public static final int abc_screen_simple = 2131427363;
  
  public static final int abc_screen_simple_overlay_action_mode = 2131427364;
  
  public static final int abc_screen_toolbar = 2131427365;
  
  public static final int abc_search_dropdown_item_icons_2line = 2131427366;
  
  public static final int abc_search_view = 2131427367;
  
  public static final int abc_select_dialog_material = 2131427368;
  
  public static final int abc_tooltip = 2131427369;
  
  /**
   * First jump in this table: the value goes from 2131427369 to 2131427377, skipping seven
   * numbers. The activity_ fields are spread out as well: 2131427377, 2131427390, then 2131427407
   * through 2131427409.
   */
  public static final int activity_capture = 2131427377;
  
  public static final int activity_country = 2131427390;
  
  public static final int activity_h5 = 2131427407;
  
  public static final int activity_hwtxtpaly = 2131427408;
  
  public static final int activity_image = 2131427409;
  
  /**
   * A run of ten consecutive values starts here, from 2131427478 for adapter_chapterlist up to
   * 2131427487 for bvp_layout.
   */
  public static final int adapter_chapterlist = 2131427478;
  
  public static final int add_pic_item = 2131427479;
  
  public static final int agentweb_error_page = 2131427480;
  
  public static final int banner_item = 2131427481;
  
  public static final int bottom_menu_ios = 2131427482;
  
  public static final int bottom_menu_kongzue = 2131427483;
  
  public static final int bottom_menu_material = 2131427484;
  
  public static final int bottom_menu_miui = 2131427485;
  
  public static final int brvah_quick_view_load_more = 2131427486;
  
  public static final int bvp_layout = 2131427487;
  
  /**
   * Two numbers, 2131427488 and 2131427489, are skipped before container_layout.
   */
  public static final int container_layout = 2131427490;
  
  public static final int content_item = 2131427491;
  
  /**
   * custom_dialog at 2131427495 opens a run of sixteen values that ends at
   * design_text_input_start_icon with 2131427510.
   */
  public static final int custom_dialog = 2131427495;
  
  public static final int design_bottom_navigation_item = 2131427496;
  
  public static final int design_bottom_sheet_dialog = 2131427497;
  
  public static final int design_layout_snackbar = 2131427498;
  
  public static final int design_layout_snackbar_include = 2131427499;
  
  public static final int design_layout_tab_icon = 2131427500;
  
  public static final int design_layout_tab_text = 2131427501;
  
  public static final int design_menu_item_action_area = 2131427502;
  
  public static final int design_navigation_item = 2131427503;
  
  public static final int design_navigation_item_header = 2131427504;
  
  public static final int design_navigation_item_separator = 2131427505;
  
  public static final int design_navigation_item_subheader = 2131427506;
  
  public static final int design_navigation_menu = 2131427507;
  
  public static final int design_navigation_menu_item = 2131427508;
  
  public static final int design_text_input_end_icon = 2131427509;
  
  public static final int design_text_input_start_icon = 2131427510;
  
  /**
   * The dialog_ fields come in three separate runs: 2131427514 to 2131427516, 2131427522 to
   * 2131427528, and dialog_wait alone at 2131427532.
   */
  public static final int dialog_custom = 2131427514;
  
  public static final int dialog_full_screen = 2131427515;
  
  public static final int dialog_loading = 2131427516;
  
  public static final int dialog_select = 2131427522;
  
  public static final int dialog_select_ios = 2131427523;
  
  public static final int dialog_select_miui = 2131427524;
  
  public static final int dialog_share_ios = 2131427525;
  
  public static final int dialog_share_kongzue = 2131427526;
  
  public static final int dialog_share_material = 2131427527;
  
  public static final int dialog_share_miui = 2131427528;
  
  public static final int dialog_wait = 2131427532;
  
  /**
   * From here to layout_basepickerview the values thin out. Each short group, such as 2131427557
   * and 2131427558, or the four item_bottom_menu_ fields at 2131427564 to 2131427567, is separated
   * from the next by a jump.
   */
  public static final int fragment_image = 2131427541;
  
  public static final int include_pickerview_topbar = 2131427557;
  
  public static final int isb_indicator = 2131427558;
  
  public static final int item_bottom_menu_ios = 2131427564;
  
  public static final int item_bottom_menu_kongzue = 2131427565;
  
  public static final int item_bottom_menu_material = 2131427566;
  
  public static final int item_bottom_menu_miui = 2131427567;
  
  public static final int item_country = 2131427581;
  
  public static final int item_country_large_padding = 2131427582;
  
  /**
   * item_image at 2131427593 and item_letter at 2131427596 are three apart, and the item_share_
   * fields take 2131427607 to 2131427609, so no item_ group runs on into another.
   */
  public static final int item_image = 2131427593;
  
  public static final int item_letter = 2131427596;
  
  public static final int item_share_ios = 2131427607;
  
  public static final int item_share_kongzue = 2131427608;
  
  public static final int item_share_material = 2131427609;
  
  /**
   * layout_basepickerview at 2131427642 comes after a 32-number jump from item_share_material. One
   * more number is skipped after it, and then a long run goes from member_poster_dialog at
   * 2131427644 to mtrl_picker_text_input_date_range at 2131427676.
   */
  public static final int layout_basepickerview = 2131427642;
  
  public static final int member_poster_dialog = 2131427644;
  
  public static final int mn_progress_bar_dialog_layout = 2131427645;
  
  public static final int mn_progress_dialog_layout = 2131427646;
  
  public static final int mn_status_dialog_layout = 2131427647;
  
  public static final int mn_toast_layout = 2131427648;
  
  public static final int mtrl_alert_dialog = 2131427649;
  
  public static final int mtrl_alert_dialog_actions = 2131427650;
  
  public static final int mtrl_alert_dialog_title = 2131427651;
  
  public static final int mtrl_alert_select_dialog_item = 2131427652;
  
  public static final int mtrl_alert_select_dialog_multichoice = 2131427653;
  
  public static final int mtrl_alert_select_dialog_singlechoice = 2131427654;
  
  public static final int mtrl_calendar_day = 2131427655;
  
  public static final int mtrl_calendar_day_of_week = 2131427656;
  
  public static final int mtrl_calendar_days_of_week = 2131427657;
  
  public static final int mtrl_calendar_horizontal = 2131427658;
  
  public static final int mtrl_calendar_month = 2131427659;
  
  public static final int mtrl_calendar_month_labeled = 2131427660;
  
  public static final int mtrl_calendar_month_navigation = 2131427661;
  
  public static final int mtrl_calendar_months = 2131427662;
  
  public static final int mtrl_calendar_vertical = 2131427663;
  
  public static final int mtrl_calendar_year = 2131427664;
  
  public static final int mtrl_layout_snackbar = 2131427665;
  
  public static final int mtrl_layout_snackbar_include = 2131427666;
  
  public static final int mtrl_picker_actions = 2131427667;
  
  public static final int mtrl_picker_dialog = 2131427668;
  
  public static final int mtrl_picker_fullscreen = 2131427669;
  
  public static final int mtrl_picker_header_dialog = 2131427670;
  
  public static final int mtrl_picker_header_fullscreen = 2131427671;
  
  public static final int mtrl_picker_header_selection_text = 2131427672;
  
  public static final int mtrl_picker_header_title_text = 2131427673;
  
  public static final int mtrl_picker_header_toggle = 2131427674;
  
  public static final int mtrl_picker_text_input_date = 2131427675;
  
  public static final int mtrl_picker_text_input_date_range = 2131427676;
  
  /**
   * navigation_tab_layout at 2131427679 begins a run of nineteen values that ends at
   * notification_template_part_time with 2131427697.
   */
  public static final int navigation_tab_layout = 2131427679;
  
  public static final int notification_action = 2131427680;
  
  public static final int notification_action_tombstone = 2131427681;
  
  public static final int notification_ios = 2131427682;
  
  public static final int notification_kongzue = 2131427683;
  
  public static final int notification_material = 2131427684;
  
  public static final int notification_media_action = 2131427685;
  
  public static final int notification_media_cancel_action = 2131427686;
  
  public static final int notification_template_big_media = 2131427687;
  
  public static final int notification_template_big_media_custom = 2131427688;
  
  public static final int notification_template_big_media_narrow = 2131427689;
  
  public static final int notification_template_big_media_narrow_custom = 2131427690;
  
  public static final int notification_template_custom_big = 2131427691;
  
  public static final int notification_template_icon_group = 2131427692;
  
  public static final int notification_template_lines_media = 2131427693;
  
  public static final int notification_template_media = 2131427694;
  
  public static final int notification_template_media_custom = 2131427695;
  
  public static final int notification_template_part_chronometer = 2131427696;
  
  public static final int notification_template_part_time = 2131427697;
  
  /**
   * One number is skipped between photo_view at 2131427702 and pickerview_options at 2131427704.
   * From pickerview_options the run continues unbroken to picture_window_folder at 2131427729 and
   * covers every picture_ field.
   */
  public static final int photo_view = 2131427702;
  
  public static final int pickerview_options = 2131427704;
  
  public static final int pickerview_time = 2131427705;
  
  public static final int picture_activity_external_preview = 2131427706;
  
  public static final int picture_activity_video_play = 2131427707;
  
  public static final int picture_album_folder_item = 2131427708;
  
  public static final int picture_alert_dialog = 2131427709;
  
  public static final int picture_audio_dialog = 2131427710;
  
  public static final int picture_camera_view = 2131427711;
  
  public static final int picture_dialog_camera_selected = 2131427712;
  
  public static final int picture_empty = 2131427713;
  
  public static final int picture_image_grid_item = 2131427714;
  
  public static final int picture_image_preview = 2131427715;
  
  public static final int picture_item_camera = 2131427716;
  
  public static final int picture_play_audio = 2131427717;
  
  public static final int picture_preview = 2131427718;
  
  public static final int picture_preview_title_bar = 2131427719;
  
  public static final int picture_prompt_dialog = 2131427720;
  
  public static final int picture_selector = 2131427721;
  
  public static final int picture_title_bar = 2131427722;
  
  public static final int picture_wechat_preview_gallery = 2131427723;
  
  public static final int picture_wechat_style_preview = 2131427724;
  
  public static final int picture_wechat_style_preview_title_bar = 2131427725;
  
  public static final int picture_wechat_style_selector = 2131427726;
  
  public static final int picture_wechat_style_title_bar = 2131427727;
  
  public static final int picture_wind_base_dialog = 2131427728;
  
  public static final int picture_window_folder = 2131427729;
  
  public static final int qmui_bottom_sheet_dialog = 2131427731;
  
  public static final int qmui_common_list_item = 2131427732;
  
  public static final int qmui_empty_view = 2131427733;
  
  public static final int qmui_group_list_section_layout = 2131427734;
  
  /**
   * salient_layout_video_control_panel and type_38_salient_layout_video_control_panel, declared
   * much later, hold different values, 2131427736 and 2131427764. Using one in place of the other
   * selects a different entry even though the names share an ending.
   */
  public static final int salient_layout_video_control_panel = 2131427736;
  
  public static final int select_dialog_item_material = 2131427738;
  
  public static final int select_dialog_multichoice_material = 2131427739;
  
  public static final int select_dialog_singlechoice_material = 2131427740;
  
  public static final int srl_classics_footer = 2131427743;
  
  public static final int srl_classics_header = 2131427744;
  
  /**
   * support_simple_spinner_dropdown_item stands alone at 2131427747, with two numbers skipped on
   * each side of it.
   */
  public static final int support_simple_spinner_dropdown_item = 2131427747;
  
  /**
   * test_action_chip at 2131427750 starts thirteen consecutive values that end at title_bar with
   * 2131427762.
   */
  public static final int test_action_chip = 2131427750;
  
  public static final int test_design_checkbox = 2131427751;
  
  public static final int test_reflow_chipgroup = 2131427752;
  
  public static final int test_toolbar = 2131427753;
  
  public static final int test_toolbar_custom_background = 2131427754;
  
  public static final int test_toolbar_elevation = 2131427755;
  
  public static final int test_toolbar_surface = 2131427756;
  
  public static final int text_view_with_line_height_from_appearance = 2131427757;
  
  public static final int text_view_with_line_height_from_layout = 2131427758;
  
  public static final int text_view_with_line_height_from_style = 2131427759;
  
  public static final int text_view_with_theme_line_height = 2131427760;
  
  public static final int text_view_without_line_height = 2131427761;
  
  public static final int title_bar = 2131427762;
  
  public static final int type_38_salient_layout_video_control_panel = 2131427764;
  
  /**
   * The ucrop_ fields run unbroken from 2131427765 to 2131427771.
   */
  public static final int ucrop_activity_photobox = 2131427765;
  
  public static final int ucrop_aspect_ratio = 2131427766;
  
  public static final int ucrop_controls = 2131427767;
  
  public static final int ucrop_layout_rotate_wheel = 2131427768;
  
  public static final int ucrop_layout_scale_wheel = 2131427769;
  
  public static final int ucrop_picture_gf_adapter_edit_list = 2131427770;
  
  public static final int ucrop_view = 2131427771;
  
  /**
   * After a jump from 2131427771 to 2131427799, the six view_ fields take consecutive values up to
   * 2131427804.
   */
  public static final int view_charpter_msg = 2131427799;
  
  public static final int view_empty = 2131427800;
  
  public static final int view_error = 2131427801;
  
  public static final int view_loading = 2131427802;
  
  public static final int view_menu_bottom = 2131427803;
  
  public static final int view_menu_top = 2131427804;
  
  /**
   * viewpager holds the highest value in this table; four numbers, 2131427805 to 2131427808, are
   * skipped before it.
   */
  public static final int viewpager = 2131427809;
}
