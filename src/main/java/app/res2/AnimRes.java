/*
 * Holds a flat table of named int constants and nothing else: no methods, no changing state and no
 * call order to respect. The names are declared in alphabetical order and the values rise by
 * exactly one from each field to the next, with a single jump, so a name's place in the list tells
 * where its value falls.
 */
package app.res2;

/**
 * Being final stops subclassing, but with no constructor declared Java still supplies a public
 * no-argument one, so the class can be instantiated even though every member is static.
 */
public final class AnimRes {
  /**
   * Each field is a compile-time constant, so javac copies its value into any class that reads it;
   * changing a value here has no effect on callers until they are recompiled. This is the lowest
   * value in the class.
   */
  public static final int abc_fade_in = 2130771968;
  
  public static final int abc_fade_out = 2130771969;
  
  public static final int abc_grow_fade_in_from_bottom = 2130771970;
  
  public static final int abc_popup_enter = 2130771971;
  
  public static final int abc_popup_exit = 2130771972;
  
  public static final int abc_shrink_fade_out_from_bottom = 2130771973;
  
  public static final int abc_slide_in_bottom = 2130771974;
  
  public static final int abc_slide_in_top = 2130771975;
  
  public static final int abc_slide_out_bottom = 2130771976;
  
  public static final int abc_slide_out_top = 2130771977;
  
  public static final int abc_tooltip_enter = 2130771978;
  
  public static final int abc_tooltip_exit = 2130771979;
  
  public static final int alpha_exit = 2130771980;
  
  public static final int alpha_hide = 2130771981;
  
  public static final int anim_rotate_left = 2130771982;
  
  public static final int anim_rotate_right = 2130771983;
  
  public static final int bottom_menu_enter = 2130771984;
  
  public static final int bottom_menu_exit = 2130771985;
  
  /**
   * The six btn_checkbox_ fields take 2130771986 through 2130771991 in a row, so their relative
   * order matches their alphabetical order.
   */
  public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771986;
  
  public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771987;
  
  public static final int btn_checkbox_to_checked_icon_null_animation = 2130771988;
  
  public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771989;
  
  public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771990;
  
  public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771991;
  
  /**
   * The six btn_radio_ fields continue the run at 2130771992 through 2130771997; the to_off group
   * sorts, and so is numbered, before to_on.
   */
  public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771992;
  
  public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130771993;
  
  public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771994;
  
  public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130771995;
  
  public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130771996;
  
  public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130771997;
  
  /**
   * Fields ending in _interpolator get no range of their own: they share the one sequence, here
   * 2130771998 and 2130771999, and later picture_anim_anticipate_interpolator and
   * picture_anim_overshoot_interpolator sit among the picture_anim_ values.
   */
  public static final int decelerate_factor_interpolator = 2130771998;
  
  public static final int decelerate_low_factor_interpolator = 2130771999;
  
  public static final int design_bottom_sheet_slide_in = 2130772000;
  
  public static final int design_bottom_sheet_slide_out = 2130772001;
  
  public static final int design_snackbar_in = 2130772002;
  
  public static final int design_snackbar_out = 2130772003;
  
  public static final int dialog_anim_default_enter = 2130772004;
  
  public static final int dialog_anim_default_exit = 2130772005;
  
  public static final int dialog_payview_in = 2130772006;
  
  public static final int dialog_payview_out = 2130772007;
  
  public static final int enter_ios_anim = 2130772008;
  
  public static final int exit_ios_anim = 2130772009;
  
  public static final int grow_from_bottom = 2130772010;
  
  public static final int grow_from_bottomleft_to_topright = 2130772011;
  
  public static final int grow_from_bottomright_to_topleft = 2130772012;
  
  public static final int grow_from_top = 2130772013;
  
  public static final int grow_from_topleft_to_bottomright = 2130772014;
  
  public static final int grow_from_topright_to_bottomleft = 2130772015;
  
  /**
   * The sequence jumps here: the field above holds 2130772015 and this one 2130772018, so
   * 2130772016 and 2130772017 belong to no field. Code that steps by one from a value cannot
   * assume it lands on the next field.
   */
  public static final int mtrl_bottom_sheet_slide_in = 2130772018;
  
  public static final int mtrl_bottom_sheet_slide_out = 2130772019;
  
  public static final int mtrl_card_lowers_interpolator = 2130772020;
  
  public static final int notification_enter_anim = 2130772021;
  
  public static final int notification_exit_anim = 2130772022;
  
  public static final int pickerview_dialog_scale_in = 2130772023;
  
  public static final int pickerview_dialog_scale_out = 2130772024;
  
  public static final int pickerview_slide_in_bottom = 2130772025;
  
  public static final int pickerview_slide_out_bottom = 2130772026;
  
  public static final int picture_anim_album_dismiss = 2130772027;
  
  public static final int picture_anim_album_show = 2130772028;
  
  public static final int picture_anim_anticipate_interpolator = 2130772029;
  
  public static final int picture_anim_down_out = 2130772030;
  
  public static final int picture_anim_enter = 2130772031;
  
  public static final int picture_anim_exit = 2130772032;
  
  public static final int picture_anim_fade_in = 2130772033;
  
  public static final int picture_anim_fade_out = 2130772034;
  
  public static final int picture_anim_modal_in = 2130772035;
  
  public static final int picture_anim_modal_out = 2130772036;
  
  public static final int picture_anim_overshoot_interpolator = 2130772037;
  
  public static final int picture_anim_up_in = 2130772038;
  
  public static final int scale_in_center = 2130772039;
  
  public static final int scale_out_center = 2130772040;
  
  /**
   * scale_test2 sorts before scale_test_home because the character 2 comes before the underscore,
   * so it takes the lower value, 2130772041 against 2130772042.
   */
  public static final int scale_test2 = 2130772041;
  
  public static final int scale_test_home = 2130772042;
  
  public static final int shrink_from_bottom = 2130772043;
  
  public static final int shrink_from_bottomleft_to_topright = 2130772044;
  
  public static final int shrink_from_bottomright_to_topleft = 2130772045;
  
  public static final int shrink_from_top = 2130772046;
  
  public static final int shrink_from_topleft_to_bottomright = 2130772047;
  
  public static final int shrink_from_topright_to_bottomleft = 2130772048;
  
  public static final int slide_left_in = 2130772049;
  
  public static final int slide_left_out = 2130772050;
  
  public static final int slide_right_in = 2130772051;
  
  public static final int slide_right_out = 2130772052;
  
  public static final int top_menu_enter = 2130772053;
  
  public static final int top_menu_exit = 2130772054;
  
  public static final int ucrop_anim_fade_in = 2130772055;
  
  public static final int ucrop_close = 2130772056;
  
  public static final int ucrop_item_animation_fall_down = 2130772057;
  
  public static final int ucrop_layout_animation_fall_down = 2130772058;
  
  public static final int ucrop_loader_circle_path = 2130772059;
  
  public static final int ucrop_loader_circle_scale = 2130772060;
  
  /**
   * Highest value in the class. The range 2130771968 to 2130772061 spans 94 numbers; taking away
   * the two skipped leaves the 92 fields declared here, which confirms the jump above is the only
   * one.
   */
  public static final int umcsdk_anim_loading = 2130772061;
}
