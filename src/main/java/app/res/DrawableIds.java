/*
 * Holds a flat table of named int constants and nothing else: no methods, no mutable state and no
 * lookup logic. Each field is public static final with a literal value, so the Java compiler
 * copies the number into any code that reads it. Editing a value here reaches callers only once
 * they are recompiled.
 */
package app.res;

/**
 * Declared final so it cannot be subclassed. It still has the implicit public constructor, but an
 * instance would carry no state because every field is static.
 */
public final class DrawableIds {

    /**
     * Fields are ordered roughly by name, not by value, so a constant's place says nothing about
     * its number. For example, bg_tab_leaderboard_left (2131558558) is listed after
     * bg_study_report (2131558561) yet holds the smaller value, so always look constants up by
     * name.
     */
    public static final int asset_bg = 2131558495;
    public static final int assete_account_qr_icon = 2131558496;             //二维码
    public static final int bg_fail = 2131558506;
    public static final int bg_study_report = 2131558561;                    //学习报告
    public static final int bg_success = 2131558562;
    /**
     * The left and right pair are consecutive, 2131558558 and 2131558559, but they lie below the
     * numeric run of the bg_ entries around them.
     */
    public static final int bg_tab_leaderboard_left = 2131558558;
    public static final int bg_tab_leaderboard_right = 2131558559;
    /**
     * bg_tutorials_1 to bg_tutorials_5 run without gaps from 2131558563 to 2131558567, so
     * bg_tutorials_1 + (n - 1) gives entry n for n from 1 to 5. This holds only inside this run.
     */
    public static final int bg_tutorials_1 = 2131558563;
    public static final int bg_tutorials_2 = 2131558564;
    public static final int bg_tutorials_3 = 2131558565;
    public static final int bg_tutorials_4 = 2131558566;
    public static final int bg_tutorials_5 = 2131558567;
    public static final int bg_type10 = 2131558568;
    public static final int bg_type13 = 2131558569;
    public static final int bg_type25 = 2131558570;
    public static final int bg_type_2 = 2131558571;
    public static final int bg_type_3 = 2131558572;
    public static final int bg_type_36 = 2131558573;
    public static final int bg_type_6 = 2131558574;
    public static final int btn_back = 2131558578;
    public static final int button_book_1 = 2131558595;
    public static final int button_book_3 = 2131558597;
    public static final int button_book_4 = 2131558598;
    public static final int button_book_5 = 2131558599;
    public static final int default_avatar = 2131558618;
    public static final int default_img = 2131558619;
    public static final int home_tr_1 = 2131558623;
    public static final int ic_back = 2131558629;
    public static final int ic_back_white = 2131558630;
    public static final int ic_client_bg = 2131558632;
    public static final int ic_gif = 2131558634;
    public static final int ic_goin_1 = 2131558635;
    public static final int ic_goin_grey = 2131558636;
    public static final int ic_launcher = 2131558640;
    public static final int ic_launcher_leo = 2131558641;
    public static final int icon_add_pic = 2131558659;
    public static final int icon_apple_1 = 2131558663;
    public static final int icon_audio = 2131558669;
    public static final int icon_audio_1 = 2131558670;
    public static final int icon_audio_back = 2131558673;
    public static final int icon_back_bg = 2131558688;
    public static final int icon_back_bg_800 = 2131558689;
    public static final int icon_back_black = 2131558690;
    public static final int icon_back_list = 2131558692;
    public static final int icon_book_back = 2131558693;
    public static final int icon_c = 2131558695;
    public static final int icon_checked_xy = 2131558701;
    public static final int icon_close = 2131558704;
    public static final int icon_close_1 = 2131558705;
    /**
     * icon_couse_1, icon_couse_1_1, icon_couse_1_2 and icon_couse_2 take 2131558709 to 2131558712
     * in the listed order.
     */
    public static final int icon_couse_1 = 2131558709;
    public static final int icon_couse_1_1 = 2131558710;
    public static final int icon_couse_1_2 = 2131558711;
    public static final int icon_couse_2 = 2131558712;
    public static final int icon_d = 2131558713;
    public static final int icon_def_avatar = 2131558714;
    public static final int icon_delete = 2131558715;
    /**
     * The four details entries are consecutive, 2131558716 through 2131558719.
     */
    public static final int icon_details_1 = 2131558716;
    public static final int icon_details_2 = 2131558717;
    public static final int icon_details_3 = 2131558718;
    public static final int icon_details_4 = 2131558719;
    public static final int icon_dialog_icon = 2131558721;
    public static final int icon_e = 2131558725;
    public static final int icon_ebook_10_play = 2131558727;
    public static final int icon_ebook_10_playing = 2131558728;
    public static final int icon_edit_clear = 2131558732;
    public static final int icon_eye_hid = 2131558747;
    public static final int icon_eye_show = 2131558748;
    public static final int icon_fy_1 = 2131558751;
    public static final int icon_hid_pwd = 2131558760;
    public static final int icon_home_1 = 2131558761;
    public static final int icon_home_video_play = 2131558768;
    public static final int icon_is_study = 2131558771;
    public static final int icon_line = 2131558790;
    public static final int icon_lock = 2131558792;
    public static final int icon_next = 2131558826;
    public static final int icon_next_module = 2131558827;
    public static final int icon_page = 2131558832;
    public static final int icon_pause = 2131558834;
    public static final int icon_play = 2131558838;
    public static final int icon_previous = 2131558848;
    /**
     * icon_recod_dialog_1 to _4 step by one from 2131558849, and icon_recond_1 follows directly at
     * 2131558853.
     */
    public static final int icon_recod_dialog_1 = 2131558849;
    public static final int icon_recod_dialog_2 = 2131558850;
    public static final int icon_recod_dialog_3 = 2131558851;
    public static final int icon_recod_dialog_4 = 2131558852;
    public static final int icon_recond_1 = 2131558853;
    public static final int icon_recording = 2131558854;
    public static final int icon_salient_bottom_pause = 2131558860;
    public static final int icon_salient_bottom_play = 2131558861;
    public static final int icon_show_pwd = 2131558870;
    public static final int icon_star_n = 2131558873;
    public static final int icon_star_order_evaluate_n = 2131558874;  //星级评价
    public static final int icon_star_order_evaluate_s = 2131558875;  //星级评价
    public static final int icon_star_s = 2131558876;
    /**
     * icon_test_1 to icon_test_4 are consecutive, 2131558897 to 2131558900.
     */
    public static final int icon_test_1 = 2131558897;
    public static final int icon_test_2 = 2131558898;
    public static final int icon_test_3 = 2131558899;
    public static final int icon_test_4 = 2131558900;
    public static final int icon_tutorials_1 = 2131558901;
    public static final int icon_tutorials_great = 2131558903;
    public static final int icon_tutorials_perfect = 2131558904;
    /**
     * The step constants are sorted as text, so step10 to step13 sit between step1 and step2, and
     * their values follow that order: step1 is 2131558905, step10 is 2131558906 and step2 is
     * 2131558910. Computing step n as step1 + (n - 1) therefore returns the wrong field for any n
     * of 2 or more; for n = 2 it yields step10's value.
     */
    public static final int icon_tutorials_step1 = 2131558905;
    public static final int icon_tutorials_step10 = 2131558906;
    public static final int icon_tutorials_step11 = 2131558907;
    public static final int icon_tutorials_step12 = 2131558908;
    public static final int icon_tutorials_step13 = 2131558909;
    public static final int icon_tutorials_step2 = 2131558910;
    public static final int icon_tutorials_step3 = 2131558911;
    public static final int icon_tutorials_step4 = 2131558912;
    public static final int icon_tutorials_step5 = 2131558913;
    public static final int icon_tutorials_step6 = 2131558914;
    public static final int icon_tutorials_step7 = 2131558915;
    public static final int icon_tutorials_step8 = 2131558916;
    public static final int icon_tutorials_step9 = 2131558917;
    /**
     * The two type10 icons are consecutive, 2131558919 and 2131558920, and the two type20 icons
     * follow at 2131558921 and 2131558922.
     */
    public static final int icon_type10_1 = 2131558919;
    public static final int icon_type10_2 = 2131558920;
    public static final int icon_type20_1 = 2131558921;
    public static final int icon_type20_2 = 2131558922;
    /**
     * icon_type2_1 to icon_type2_6 run from 2131558923 to 2131558928 without gaps, and
     * icon_type2_apple takes the next value, 2131558929.
     */
    public static final int icon_type2_1 = 2131558923;
    public static final int icon_type2_2 = 2131558924;
    public static final int icon_type2_3 = 2131558925;
    public static final int icon_type2_4 = 2131558926;
    public static final int icon_type2_5 = 2131558927;
    public static final int icon_type2_6 = 2131558928;
    public static final int icon_type2_apple = 2131558929;         //苹果
    public static final int icon_type_12_big = 2131558930;
    public static final int icon_type_12_small = 2131558931;
    public static final int icon_type_14 = 2131558932;
    public static final int icon_type_21 = 2131558933;
    public static final int icon_type_21_1 = 2131558934;
    public static final int icon_type_21_4 = 2131558935;
    /**
     * The four index constants are consecutive from 2131558936, so index n equals
     * icon_type_35_index_1 + (n - 1) for n from 1 to 4.
     */
    public static final int icon_type_35_index_1 = 2131558936;
    public static final int icon_type_35_index_2 = 2131558937;
    public static final int icon_type_35_index_3 = 2131558938;
    public static final int icon_type_35_index_4 = 2131558939;
    /**
     * icon_type_36_1 to _4 are also consecutive, 2131558940 to 2131558943, while bg_type_36 sits
     * far away at 2131558573.
     */
    public static final int icon_type_36_1 = 2131558940;
    public static final int icon_type_36_2 = 2131558941;
    public static final int icon_type_36_3 = 2131558942;
    public static final int icon_type_36_4 = 2131558943;
    public static final int icon_type_6 = 2131558944;
    public static final int icon_uncheck_xy = 2131558946;
    public static final int icon_value_1 = 2131558957;
    public static final int icon_video_lock = 2131558959;
    public static final int icon_video_unlock = 2131558962;
    public static final int image_error = 2131558964;
    public static final int img_error = 2131558965;
    public static final int img_error_dark = 2131558966;
    public static final int img_finish = 2131558967;
    public static final int img_finish_dark = 2131558968;
    public static final int img_notification_shadow = 2131558970;
    public static final int img_notification_shadow_ios = 2131558971;
    public static final int img_warning = 2131558973;
    public static final int img_warning_dark = 2131558974;
    public static final int point_empty = 2131558977;
    public static final int record_loading = 2131558979;
    public static final int recording = 2131558980;
    public static final int recording_1 = 2131558981;
    public static final int shadow_left = 2131558982;
    public static final int state_loading_v = 2131558983;
    public static final int test_apple = 2131559010;
    public static final int test_pic_2 = 2131559017;
    /**
     * The three star constants close the table and are consecutive, 2131559018 to 2131559020.
     */
    public static final int type_10_star_1 = 2131559018;
    public static final int type_10_star_2 = 2131559019;
    public static final int type_10_star_3 = 2131559020;
}
