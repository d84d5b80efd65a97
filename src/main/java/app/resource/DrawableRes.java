/*
 * Maps 332 names to int values in one holder class that has no methods and no state beyond the
 * constants. Each value is a literal between 2131558400 and 2131559017, and no two fields share
 * one, so a value leads back to a single name. Values are not declared in numeric order, and the
 * ranges used leave gaps, so neither an entry's position in the file nor a neighbour's value gives
 * its number.
 */
package app.resource;

/**
 * Declared final so it cannot be subclassed, and callers read the fields statically. Every field
 * is a static final int set from a literal, which makes it a compile-time constant. The compiler
 * copies the number into each class that reads it, so a changed value here reaches other classes
 * only after they are recompiled. The fields may also be used as case labels in a switch.
 */
public final class DrawableRes {
    /**
     * bg_audio_page, bg_audio_right, bg_book_1 and bg_book_show_1 run consecutively from
     * 2131558497 to 2131558500, one apart in declaration order.
     */
    public static final int bg_audio_page = 2131558497;
    public static final int bg_audio_right = 2131558498;
    public static final int bg_book_1 = 2131558499;
    public static final int bg_book_show_1 = 2131558500;
    /**
     * bg_jpk_child_left through bg_jpk_typ_4 take nine consecutive values, 2131558526 to
     * 2131558534. So bg_jpk_typ_n equals bg_jpk_typ_1 + (n - 1) for n from 1 to 4; for example
     * bg_jpk_typ_3 = 2131558531 + 2 = 2131558533.
     */
    public static final int bg_jpk_child_left = 2131558526;
    public static final int bg_jpk_child_right = 2131558527;
    public static final int bg_jpk_item = 2131558528;
    public static final int bg_jpk_scan_show_1 = 2131558529;
    public static final int bg_jpk_scan_show_2 = 2131558530;
    public static final int bg_jpk_typ_1 = 2131558531;
    public static final int bg_jpk_typ_2 = 2131558532;
    public static final int bg_jpk_typ_3 = 2131558533;
    public static final int bg_jpk_typ_4 = 2131558534;
    public static final int bg_report = 2131558546;
    public static final int bg_report_1 = 2131558547;
    /**
     * Declared after bg_report_1 (2131558547) but numerically smaller. Its 2131558544 sits just
     * before bg_recently_studying (2131558545) and bg_report (2131558546), so code must not assume
     * values increase down the file.
     */
    public static final int bg_point_zone_video = 2131558544;
    public static final int bg_ebook = 2131558505;
    public static final int bg_fee_zq = 2131558507;
    public static final int bg_fee_zq_1 = 2131558508;
    /**
     * The bg_home_ values fill 2131558509 through 2131558522 with no gap, fourteen in all, ordered
     * by the characters of their names. So bg_home_english_family (2131558513) comes directly
     * before bg_home_english_family_banner (2131558514).
     */
    public static final int bg_home_alphabet = 2131558509;
    public static final int bg_home_banner = 2131558510;
    public static final int bg_home_djzy = 2131558511;
    public static final int bg_home_dszq = 2131558512;
    public static final int bg_home_english_family = 2131558513;
    public static final int bg_home_english_family_banner = 2131558514;
    public static final int bg_home_jf_1 = 2131558515;
    public static final int bg_home_jf_2 = 2131558516;
    public static final int bg_home_jpk = 2131558517;
    public static final int bg_home_kc_2 = 2131558518;
    public static final int bg_home_kc_l = 2131558519;
    public static final int bg_home_kc_r = 2131558520;
    public static final int bg_home_mfzq = 2131558521;
    public static final int bg_home_siblings = 2131558522;
    public static final int bg_jpk = 2131558525;
    public static final int bg_img_point_zone_test_1 = 2131558523;
    /**
     * button_cub_1 and button_cub_2 (2131558601, 2131558602) follow straight on from button_book_6
     * (2131558600). The six button_book_ values, split between here and further down, fill
     * 2131558595 to 2131558600.
     */
    public static final int button_cub_1 = 2131558601;
    public static final int button_cub_2 = 2131558602;
    public static final int button_book_2 = 2131558596;
    public static final int button_book_3 = 2131558597;
    public static final int button_book_4 = 2131558598;
    public static final int button_book_5 = 2131558599;
    public static final int bg_storybook_a_top = 2131558552;
    public static final int bg_storybook_b_top = 2131558553;
    public static final int bg_storybook_d_top = 2131558554;
    public static final int bg_storybook_h_top = 2131558555;
    public static final int bg_storybook_m_top = 2131558556;
    public static final int bg_storybook_p_top = 2131558557;
    /**
     * alp_back, alp_img_seek_thumb and the three alp_video_ values fill 2131558490 to 2131558494,
     * directly after al_z_6 (2131558489).
     */
    public static final int alp_img_seek_thumb = 2131558491;
    public static final int alp_back = 2131558490;
    /**
     * The seven btn_key_point_ values are consecutive, 2131558586 to 2131558592, so the n-th is
     * btn_key_point_1 + (n - 1) for n from 1 to 7. For n = 5 that gives 2131558590.
     */
    public static final int btn_key_point_1 = 2131558586;
    public static final int btn_key_point_2 = 2131558587;
    public static final int btn_key_point_3 = 2131558588;
    public static final int btn_key_point_4 = 2131558589;
    public static final int btn_key_point_5 = 2131558590;
    public static final int btn_key_point_6 = 2131558591;
    public static final int btn_key_point_7 = 2131558592;
    public static final int btn_jpk_scan_show_1 = 2131558579;
    /**
     * The numeric suffix does not predict the value. btn_jpk_scan_show_17 (2131558580) lies
     * between _1 (2131558579) and _2 (2131558581), matching the character order of the names, so
     * an offset must not be computed from the suffix.
     */
    public static final int btn_jpk_scan_show_17 = 2131558580;
    public static final int btn_jpk_scan_show_2 = 2131558581;
    public static final int btn_jpk_scan_show_3 = 2131558582;
    public static final int btn_jpk_scan_show_4 = 2131558583;
    public static final int btn_jpk_scan_show_5 = 2131558584;
    public static final int btn_jpk_scan_show_6 = 2131558585;
    public static final int shadow_left = 2131558982;
    /**
     * icon_jpk_child_button_1 to _3 are consecutive (2131558777 to 2131558779), and
     * icon_jpk_arraw_right sits just below them at 2131558776.
     */
    public static final int icon_jpk_child_button_1 = 2131558777;
    public static final int icon_jpk_child_button_2 = 2131558778;
    public static final int icon_jpk_child_button_3 = 2131558779;
    public static final int icon_jpk_arraw_right = 2131558776;
    public static final int icon_book_back = 2131558693;
    public static final int icon_jpk_r = 2131558781;
    public static final int icon_study_close = 2131558881;
    public static final int icon_anthology = 2131558662;
    public static final int icon_point_zone_back = 2131558842;
    public static final int icon_point_screen = 2131558841;
    public static final int icon_point_zone_button_1 = 2131558843;
    public static final int icon_point_zone_button_2 = 2131558844;
    public static final int icon_point_zone_last = 2131558845;
    public static final int icon_point_zone_next = 2131558846;
    public static final int btn_back = 2131558578;
    public static final int icon_point_zone_play = 2131558847;
    public static final int icon_dj_item_img_1 = 2131558722;
    public static final int icon_dj_item_img_2 = 2131558723;
    public static final int chirdren_talk_item_video_play = 2131558610;
    public static final int chirdren_talk_item_video_msg = 2131558609;
    public static final int chirdren_talk_item_video_audio = 2131558608;
    public static final int chirdren_talk_item_video_add = 2131558607;
    public static final int chirdren_talk_item_video_share = 2131558611;
    public static final int chirdren_talk_item_video_test = 2131558612;
    public static final int chirdren_talk_item_video_test_1 = 2131558613;
    public static final int chirdren_talk_item_video_test_2 = 2131558614;
    public static final int test_pic_2 = 2131559017;
    public static final int test_jpk_img_1 = 2131559016;
    public static final int test_img_111 = 2131559011;
    public static final int test_img_point_zone_banner = 2131559012;
    public static final int test_img_point_zone_item = 2131559013;
    /**
     * state_loading_v (2131558983) is the value immediately before story_a (2131558984), although
     * the two are declared far apart.
     */
    public static final int state_loading_v = 2131558983;
    public static final int icon_drawer_xljs_close = 2131558724;
    public static final int icon_notify_def = 2131558829;
    public static final int img_notification_shadow_ios = 2131558971;
    public static final int img_notification_shadow = 2131558970;
    public static final int icon_edit_clear = 2131558732;
    public static final int icon_show_pwd = 2131558870;
    public static final int icon_hid_pwd = 2131558760;
    public static final int icon_eye_hid = 2131558747;
    public static final int icon_eye_show = 2131558748;
    public static final int icon_checked_xy = 2131558701;
    public static final int icon_uncheck_xy = 2131558946;
    public static final int icon_video_lock_m = 2131558961;
    /**
     * img_warning_dark (2131558974) is the highest of the img_ values, which fill 2131558965 to
     * 2131558974 across scattered declarations. image_error sits just below them at 2131558964.
     */
    public static final int img_warning_dark = 2131558974;
    public static final int icon_video_lock_big = 2131558960;
    public static final int ic_gif = 2131558634;
    public static final int icon_video_lock = 2131558959;
    public static final int icon_video_buy_big = 2131558958;
    public static final int icon_close = 2131558704;
    public static final int icon_video_unlock = 2131558962;
    public static final int image_error = 2131558964;
    public static final int img_finish = 2131558967;
    public static final int img_error = 2131558965;
    public static final int img_warning = 2131558973;
    public static final int img_unlock = 2131558972;
    public static final int img_finish_dark = 2131558968;
    public static final int img_error_dark = 2131558966;
    public static final int icon_jszn = 2131558787;
    /**
     * The same ordering shows here as in the btn_jpk_scan_show_ group. _10, _11 and _12 take
     * 2131558782 to 2131558784, then _8 and _9 follow at 2131558785 and 2131558786, so _8 is
     * larger than _12.
     */
    public static final int icon_jpk_scan_show_8 = 2131558785;
    public static final int icon_jpk_scan_show_9 = 2131558786;
    public static final int icon_jpk_scan_show_10 = 2131558782;
    public static final int icon_jpk_scan_show_11 = 2131558783;
    public static final int icon_jpk_scan_show_12 = 2131558784;
    public static final int button_book_1 = 2131558595;
    public static final int button_book_6 = 2131558600;
    public static final int home_bg_scan_read = 2131558622;
    public static final int icon_scan_home = 2131558862;
    public static final int icon_home_arraw_right_1 = 2131558762;
    public static final int icon_home_service = 2131558765;
    public static final int icon_home_msg = 2131558763;
    public static final int icon_home_search = 2131558764;
    public static final int ic_client_bg = 2131558632;
    public static final int icon_fy_1 = 2131558751;
    public static final int ic_goin_1 = 2131558635;
    public static final int icon_ebook_2 = 2131558729;
    public static final int ic_goin_grey = 2131558636;
    public static final int icon_ebook_1 = 2131558726;
    public static final int icon_ebook_collected = 2131558730;
    public static final int icon_study_item_1 = 2131558882;
    public static final int icon_study_item_2 = 2131558883;
    public static final int icon_study_item_3 = 2131558884;
    public static final int ic_launcher = 2131558640;
    public static final int ic_launcher_leo = 2131558641;
    public static final int ic_back_white = 2131558630;
    public static final int icon_audio_mode_1 = 2131558680;
    public static final int icon_audio_mode_2 = 2131558681;
    public static final int icon_audio_mode_3 = 2131558682;
    public static final int icon_audio_pause = 2131558684;
    public static final int icon_audio_play = 2131558685;
    /**
     * The icon_audio_ values fill 2131558671 to 2131558687 without gaps but are declared out of
     * order. For instance, icon_audio_3 (2131558672) sorts after icon_audio_2 (2131558671) and
     * before icon_audio_back (2131558673).
     */
    public static final int icon_audio_3 = 2131558672;
    public static final int icon_audio_pr_1 = 2131558687;
    public static final int icon_audio_pr = 2131558686;
    public static final int icon_audio_boolist_item_1 = 2131558675;
    public static final int icon_audio_collect = 2131558676;
    public static final int icon_audio_2 = 2131558671;
    public static final int icon_audio_back = 2131558673;
    public static final int icon_audio_bg = 2131558674;
    public static final int icon_audio_next = 2131558683;
    public static final int icon_audio_last = 2131558679;
    /**
     * icon_audio_collect_s (2131558678) is one above icon_audio_collect_n (2131558677), and both
     * come after icon_audio_collect (2131558676).
     */
    public static final int icon_audio_collect_s = 2131558678;
    public static final int icon_audio_collect_n = 2131558677;
    public static final int alp_video_pause = 2131558492;
    public static final int alp_video_play = 2131558493;
    public static final int alp_video_reset = 2131558494;
    public static final int bg_collect = 2131558501;
    public static final int btn_alp_selected = 2131558576;
    public static final int btn_alp_unselect = 2131558577;
    public static final int default_avatar = 2131558618;
    public static final int ic_back = 2131558629;
    public static final int open_box_gif = 2131558976;
    public static final int default_img = 2131558619;
    public static final int point_empty = 2131558977;
    public static final int icon_jpk_lock = 2131558780;
    public static final int icon_pay_wx = 2131558837;
    public static final int icon_pay_ali = 2131558835;
    public static final int icon_back_bg = 2131558688;
    public static final int icon_back_bg_800 = 2131558689;
    public static final int icon_def_avatar = 2131558714;
    public static final int icon_back_black = 2131558690;
    public static final int icon_little_match = 2131558791;
    /**
     * icon_star_s (2131558876) and icon_star_n (2131558873) are not adjacent. The two
     * icon_star_order_evaluate_ values (2131558874, 2131558875) sort between them by name and take
     * the numbers in between.
     */
    public static final int icon_star_s = 2131558876;
    public static final int icon_star_n = 2131558873;
    public static final int icon_delete = 2131558715;
    public static final int icon_empty = 2131558734;
    /**
     * The al_ group runs from 2131558400 to 2131558489 with no gap, ninety values. Each letter a
     * to z has a base name followed by its numbered variants. The number of variants differs per
     * letter, so there is no fixed step between letters: al_b is al_a + 3 and al_c is al_a + 6,
     * but al_e is al_a + 18 because al_d has six variants.
     */
    public static final int al_a = 2131558400;
    /**
     * There is no al_a_1, so al_a_2 is al_a + 1 rather than al_a + 2, and a variant's suffix
     * cannot be added to its base value.
     */
    public static final int al_a_2 = 2131558401;
    public static final int al_a_3 = 2131558402;
    public static final int al_b = 2131558403;
    public static final int al_b_1 = 2131558404;
    public static final int al_b_2 = 2131558405;
    public static final int al_c = 2131558406;
    public static final int al_c_1 = 2131558407;
    public static final int al_c_2 = 2131558408;
    public static final int al_c_3 = 2131558409;
    public static final int al_c_4 = 2131558410;
    /**
     * al_d and its six variants take 2131558411 to 2131558417, seven values. Only al_z also has
     * that many.
     */
    public static final int al_d = 2131558411;
    public static final int al_d_1 = 2131558412;
    public static final int al_d_2 = 2131558413;
    public static final int al_d_3 = 2131558414;
    public static final int al_d_4 = 2131558415;
    public static final int al_d_5 = 2131558416;
    public static final int al_d_6 = 2131558417;
    public static final int al_e = 2131558418;
    public static final int al_e_1 = 2131558419;
    public static final int al_f = 2131558420;
    public static final int al_f_1 = 2131558421;
    public static final int al_g = 2131558422;
    public static final int al_g_1 = 2131558423;
    public static final int al_g_2 = 2131558424;
    public static final int al_g_3 = 2131558425;
    public static final int al_h = 2131558426;
    public static final int al_h_1 = 2131558427;
    public static final int al_h_2 = 2131558428;
    public static final int al_i = 2131558429;
    public static final int al_i_1 = 2131558430;
    public static final int al_i_2 = 2131558431;
    public static final int al_i_3 = 2131558432;
    public static final int al_i_4 = 2131558433;
    public static final int al_j = 2131558434;
    public static final int al_j_1 = 2131558435;
    public static final int al_j_2 = 2131558436;
    public static final int al_j_3 = 2131558437;
    public static final int al_k = 2131558438;
    public static final int al_k_1 = 2131558439;
    public static final int al_k_2 = 2131558440;
    public static final int al_l = 2131558441;
    public static final int al_l_1 = 2131558442;
    public static final int al_m = 2131558443;
    public static final int al_m_1 = 2131558444;
    public static final int al_m_2 = 2131558445;
    public static final int al_m_3 = 2131558446;
    public static final int al_n = 2131558447;
    public static final int al_n_1 = 2131558448;
    public static final int al_n_2 = 2131558449;
    public static final int al_o = 2131558450;
    public static final int al_o_1 = 2131558451;
    public static final int al_o_2 = 2131558452;
    public static final int al_o_3 = 2131558453;
    public static final int al_p = 2131558454;
    public static final int al_p_1 = 2131558455;
    public static final int al_q = 2131558456;
    public static final int al_q_1 = 2131558457;
    public static final int al_r = 2131558458;
    public static final int al_r_1 = 2131558459;
    public static final int al_r_2 = 2131558460;
    public static final int al_s = 2131558461;
    public static final int al_s_1 = 2131558462;
    public static final int al_s_2 = 2131558463;
    public static final int al_t = 2131558464;
    public static final int al_t_1 = 2131558465;
    public static final int al_t_2 = 2131558466;
    public static final int al_u = 2131558467;
    public static final int al_u_1 = 2131558468;
    public static final int al_u_2 = 2131558469;
    public static final int al_u_3 = 2131558470;
    public static final int al_u_4 = 2131558471;
    public static final int al_v = 2131558472;
    public static final int al_v_1 = 2131558473;
    public static final int al_w = 2131558474;
    public static final int al_w_1 = 2131558475;
    public static final int al_w_2 = 2131558476;
    public static final int al_w_3 = 2131558477;
    public static final int al_x = 2131558478;
    public static final int al_x_1 = 2131558479;
    public static final int al_y = 2131558480;
    public static final int al_y_1 = 2131558481;
    public static final int al_y_2 = 2131558482;
    public static final int al_z = 2131558483;
    public static final int al_z_1 = 2131558484;
    public static final int al_z_2 = 2131558485;
    public static final int al_z_3 = 2131558486;
    public static final int al_z_4 = 2131558487;
    public static final int al_z_5 = 2131558488;
    /**
     * al_z_6 (2131558489) is the top of the al_ range. The next value, 2131558490, belongs to
     * alp_back.
     */
    public static final int al_z_6 = 2131558489;
    /**
     * Unlike the al_ group, story_ values step by exactly one per letter: 26 consecutive values
     * from 2131558984 to 2131559009. So the letter at index i (0 for a, 25 for z) is story_a + i;
     * story_m, index 12, is 2131558984 + 12 = 2131558996.
     */
    public static final int story_a = 2131558984;
    public static final int story_b = 2131558985;
    public static final int story_c = 2131558986;
    public static final int story_d = 2131558987;
    public static final int story_e = 2131558988;
    public static final int story_f = 2131558989;
    public static final int story_g = 2131558990;
    public static final int story_h = 2131558991;
    public static final int story_i = 2131558992;
    public static final int story_j = 2131558993;
    public static final int story_k = 2131558994;
    public static final int story_l = 2131558995;
    public static final int story_m = 2131558996;
    public static final int story_n = 2131558997;
    public static final int story_o = 2131558998;
    public static final int story_p = 2131558999;
    public static final int story_q = 2131559000;
    public static final int story_r = 2131559001;
    public static final int story_s = 2131559002;
    public static final int story_t = 2131559003;
    public static final int story_u = 2131559004;
    public static final int story_v = 2131559005;
    public static final int story_w = 2131559006;
    public static final int story_x = 2131559007;
    public static final int story_y = 2131559008;
    /**
     * story_z (2131559009) ends the run. The test_ values that follow numerically start at
     * 2131559011, and no field here holds 2131559010.
     */
    public static final int story_z = 2131559009;
    /**
     * recoding (2131558978) and record_loading (2131558979) are adjacent, with recoding first
     * because "recod" sorts before "record" character by character.
     */
    public static final int recoding = 2131558978;
    public static final int record_loading = 2131558979;
    public static final int bg_locked = 2131558539;
    /**
     * The six icon_tab_ values fill 2131558891 to 2131558896. They pair as checked and uncheck for
     * collect, locked and recently_studying, and each uncheck value is one above its checked
     * partner.
     */
    public static final int icon_tab_collect_checked = 2131558891;
    public static final int bg_recently_studying = 2131558545;
    public static final int icon_tab_collect_uncheck = 2131558892;
    public static final int icon_tab_locked_checked = 2131558893;
    public static final int icon_tab_recently_studying_checked = 2131558895;
    public static final int icon_tab_locked_uncheck = 2131558894;
    public static final int icon_tab_recently_studying_uncheck = 2131558896;
    public static final int img_locked = 2131558969;
    public static final int icon_pause = 2131558834;
    public static final int icon_point_play = 2131558840;
    public static final int icon_point_pause = 2131558839;
    public static final int icon_children_talk_liked = 2131558702;
    public static final int icon_children_talk_unlike = 2131558703;
    public static final int icon_star_order_evaluate_n = 2131558874;
    public static final int icon_star_order_evaluate_s = 2131558875;
    public static final int icon_add_pic = 2131558659;
    /**
     * children_talk_release_1 to _4 are consecutive, 2131558603 to 2131558606. The
     * chirdren_talk_item_video_ values follow immediately, from 2131558607 to 2131558614.
     */
    public static final int children_talk_release_1 = 2131558603;
    public static final int children_talk_release_2 = 2131558604;
    public static final int children_talk_release_3 = 2131558605;
    public static final int children_talk_release_4 = 2131558606;
    public static final int icon_arraw_right_yellow = 2131558668;
    public static final int icon_salient_bottom_play = 2131558861;
    public static final int icon_salient_bottom_pause = 2131558860;
    /**
     * icon_head_excellent_course_play (2131558759) is the last declaration but not the largest
     * value; test_pic_2 (2131559017) holds that place.
     */
    public static final int icon_head_excellent_course_play = 2131558759;
}
