/*
 * Int handles for drawable resources, for passing to Android image and background lookups. There
 * are 171 constants filling 2130837504 to 2130837674 without gaps. Here the values climb in the
 * same order as the names sort, from account at 2130837504 to yidu at 2130837674. So images that
 * share a prefix and differ by a trailing number or state get neighbouring ids.
 */
package com.ixletia;

public final class R$drawable {
    public static final int account = 2130837504;
    public static final int anquan = 2130837505;
    public static final int appstart_background = 2130837506;
    public static final int back_arrow = 2130837507;
    public static final int banner_yuan = 2130837508;
    public static final int banner_yuan_select = 2130837509;
    public static final int bicon = 2130837510;
    public static final int card_background_white = 2130837511;
    /**
     * The five checkswitch_ pieces take 2130837512 to 2130837516 in sorted name order: bottom,
     * btn_pressed, btn_unpressed, frame, mask.
     */
    public static final int checkswitch_bottom = 2130837512;
    public static final int checkswitch_btn_pressed = 2130837513;
    public static final int checkswitch_btn_unpressed = 2130837514;
    public static final int checkswitch_frame = 2130837515;
    public static final int checkswitch_mask = 2130837516;
    public static final int common_list_item_arrow = 2130837517;
    public static final int detail_back_bai = 2130837518;
    public static final int detail_down_bg = 2130837519;
    public static final int detail_down_text_bg = 2130837520;
    public static final int dia_waiting_up = 2130837521;
    public static final int divide_line = 2130837522;
    public static final int exchange_notice_back = 2130837523;
    public static final int foot_set_normal = 2130837524;
    public static final int foot_set_select = 2130837525;
    public static final int guide_left = 2130837526;
    public static final int guide_right = 2130837527;
    /**
     * ic_spinner1 through ic_spinner8 are eight consecutive values, 2130837528 to 2130837535. A
     * frame's handle is ic_spinner1 plus its number minus one; for ic_spinner5 that gives
     * 2130837528 + 4 = 2130837532.
     */
    public static final int ic_spinner1 = 2130837528;
    public static final int ic_spinner2 = 2130837529;
    public static final int ic_spinner3 = 2130837530;
    public static final int ic_spinner4 = 2130837531;
    public static final int ic_spinner5 = 2130837532;
    public static final int ic_spinner6 = 2130837533;
    public static final int ic_spinner7 = 2130837534;
    public static final int ic_spinner8 = 2130837535;
    public static final int icon_225 = 2130837536;
    public static final int ixletia = 2130837537;
    /**
     * jx_drawable, jx_norm and jx_select sit at 2130837538 to 2130837540, the same three-part
     * pattern as rm_ (2130837592 to 2130837594) and sd_ (2130837601 to 2130837603). jx_xz and
     * jx_xz2 follow at 2130837541 and 2130837542.
     */
    public static final int jx_drawable = 2130837538;
    public static final int jx_norm = 2130837539;
    public static final int jx_select = 2130837540;
    public static final int jx_xz = 2130837541;
    public static final int jx_xz2 = 2130837542;
    public static final int kcenter_bg = 2130837543;
    public static final int kcenter_line = 2130837544;
    public static final int laojwelcome = 2130837545;
    public static final int list_bg = 2130837546;
    public static final int list_bottom_selector = 2130837547;
    public static final int list_rect_selector = 2130837548;
    public static final int list_round_selector = 2130837549;
    public static final int list_top_selector = 2130837550;
    public static final int listview_item_selector = 2130837551;
    public static final int listview_item_selector_bg = 2130837552;
    /**
     * loading_1 through loading_8 likewise run 2130837553 to 2130837560 with a step of one; for
     * example, loading_3 = 2130837553 + 2 = 2130837555.
     */
    public static final int loading_1 = 2130837553;
    public static final int loading_2 = 2130837554;
    public static final int loading_3 = 2130837555;
    public static final int loading_4 = 2130837556;
    public static final int loading_5 = 2130837557;
    public static final int loading_6 = 2130837558;
    public static final int loading_7 = 2130837559;
    public static final int loading_8 = 2130837560;
    /**
     * The same name can mean different resources in different R classes. loginrapidin is
     * 2130837561 here and 2131361885 in R$id, so the class prefix decides which resource a name
     * reaches.
     */
    public static final int loginrapidin = 2130837561;
    /**
     * The four main_footbar_ styles are consecutive, 2130837562 to 2130837565, in the sorted order
     * gonglu, shezhi, shouye, tuijie.
     */
    public static final int main_footbar_gonglu_style = 2130837562;
    public static final int main_footbar_shezhi_style = 2130837563;
    public static final int main_footbar_shouye_style = 2130837564;
    public static final int main_footbar_tuijie_style = 2130837565;
    public static final int main_header_email = 2130837566;
    public static final int mstart_background = 2130837567;
    public static final int net_setalias_go = 2130837568;
    /**
     * The qfav_ images come as nor and pressed entries, each with a 2 variant, at 2130837569 to
     * 2130837572. Because of name sorting, nor and nor2 come before pressed and pressed2.
     */
    public static final int qfav_misc_web_btn_favorite_nor = 2130837569;
    public static final int qfav_misc_web_btn_favorite_nor2 = 2130837570;
    public static final int qfav_misc_web_btn_favorite_pressed = 2130837571;
    public static final int qfav_misc_web_btn_favorite_pressed2 = 2130837572;
    public static final int qiandao = 2130837573;
    public static final int qiuzhengxiang = 2130837574;
    public static final int qm1 = 2130837575;
    public static final int qm2 = 2130837576;
    /**
     * The six reader_news_multbg_ images pair normal and pressed for bottom, mid and top, at
     * 2130837577 to 2130837582. In each pair, normal is one below pressed.
     */
    public static final int reader_news_multbg_bottom_normal = 2130837577;
    public static final int reader_news_multbg_bottom_pressed = 2130837578;
    public static final int reader_news_multbg_mid_normal = 2130837579;
    public static final int reader_news_multbg_mid_pressed = 2130837580;
    public static final int reader_news_multbg_top_normal = 2130837581;
    public static final int reader_news_multbg_top_pressed = 2130837582;
    /**
     * The regis_ images run 2130837583 to 2130837591. regis_get_check, regis_get_check_button and
     * regis_get_checked are three separate entries at 2130837585 to 2130837587. regis_confirm
     * (2130837584) is unrelated to R$id.regis_confirm (2131361945).
     */
    public static final int regis_check = 2130837583;
    public static final int regis_confirm = 2130837584;
    public static final int regis_get_check = 2130837585;
    public static final int regis_get_check_button = 2130837586;
    public static final int regis_get_checked = 2130837587;
    public static final int regis_header_back_ground = 2130837588;
    public static final int regis_password = 2130837589;
    public static final int regis_password_confirm = 2130837590;
    public static final int regis_tel = 2130837591;
    public static final int rm_drawable = 2130837592;
    public static final int rm_norm = 2130837593;
    public static final int rm_select = 2130837594;
    /**
     * round_bg and round_bg1 to round_bg4 are five distinct entries, 2130837595 to 2130837599.
     * round_bg, with no number, is not the same as round_bg1.
     */
    public static final int round_bg = 2130837595;
    public static final int round_bg1 = 2130837596;
    public static final int round_bg2 = 2130837597;
    public static final int round_bg3 = 2130837598;
    public static final int round_bg4 = 2130837599;
    public static final int scrollbar_handle_accelerated_anim2 = 2130837600;
    public static final int sd_drawable = 2130837601;
    public static final int sd_norm = 2130837602;
    public static final int sd_select = 2130837603;
    public static final int set_about = 2130837604;
    public static final int set_caifutong = 2130837605;
    public static final int set_qq = 2130837606;
    public static final int set_zifubao = 2130837607;
    /**
     * The twelve shouye_ images take 2130837608 to 2130837619. shouye_qiandao (2130837617) and
     * shouye_yiqiandao (2130837619) are separate images, and R$id has its own shouye_qiandao at
     * 2131361840.
     */
    public static final int shouye_advisedtasks = 2130837608;
    public static final int shouye_center_normal = 2130837609;
    public static final int shouye_center_sel = 2130837610;
    public static final int shouye_deal_norm = 2130837611;
    public static final int shouye_deal_select = 2130837612;
    public static final int shouye_exchangerecord = 2130837613;
    public static final int shouye_help = 2130837614;
    public static final int shouye_lvbonus = 2130837615;
    public static final int shouye_mychannel = 2130837616;
    public static final int shouye_qiandao = 2130837617;
    public static final int shouye_taskrecord = 2130837618;
    public static final int shouye_yiqiandao = 2130837619;
    public static final int skin_header_bar_bg = 2130837620;
    /**
     * conversation, plugin and setup each have four skin_tab_icon_ entries: normal, normal2,
     * selected and selected2. That gives twelve values, 2130837621 to 2130837632, in blocks of
     * four starting at 2130837621, 2130837625 and 2130837629.
     */
    public static final int skin_tab_icon_conversation_normal = 2130837621;
    public static final int skin_tab_icon_conversation_normal2 = 2130837622;
    public static final int skin_tab_icon_conversation_selected = 2130837623;
    public static final int skin_tab_icon_conversation_selected2 = 2130837624;
    public static final int skin_tab_icon_plugin_normal = 2130837625;
    public static final int skin_tab_icon_plugin_normal2 = 2130837626;
    public static final int skin_tab_icon_plugin_selected = 2130837627;
    public static final int skin_tab_icon_plugin_selected2 = 2130837628;
    public static final int skin_tab_icon_setup_normal = 2130837629;
    public static final int skin_tab_icon_setup_normal2 = 2130837630;
    public static final int skin_tab_icon_setup_selected = 2130837631;
    public static final int skin_tab_icon_setup_selected2 = 2130837632;
    public static final int sound_line = 2130837633;
    public static final int sound_line1 = 2130837634;
    public static final int startbutton_bg = 2130837635;
    public static final int startnew_btn_nor = 2130837636;
    public static final int startnew_btn_pressed = 2130837637;
    /**
     * startpage_indicator_bg, _focused and _unfocused are 2130837638 to 2130837640, so the focused
     * and unfocused states differ by one.
     */
    public static final int startpage_indicator_bg = 2130837638;
    public static final int startpage_indicator_focused = 2130837639;
    public static final int startpage_indicator_unfocused = 2130837640;
    public static final int startwhatsnew_bg = 2130837641;
    /**
     * startwhatsnew_ has a left set of six (2130837642 to 2130837647) and a right set of six
     * (2130837648 to 2130837653) with matching suffixes. A right image's value is its left
     * counterpart's plus six; for example, startwhatsnew_left_m1 is 2130837645 and
     * startwhatsnew_right_m1 is 2130837651.
     */
    public static final int startwhatsnew_left = 2130837642;
    public static final int startwhatsnew_left1 = 2130837643;
    public static final int startwhatsnew_left_m = 2130837644;
    public static final int startwhatsnew_left_m1 = 2130837645;
    public static final int startwhatsnew_left_test = 2130837646;
    public static final int startwhatsnew_left_test2 = 2130837647;
    public static final int startwhatsnew_right = 2130837648;
    public static final int startwhatsnew_right1 = 2130837649;
    public static final int startwhatsnew_right_m = 2130837650;
    public static final int startwhatsnew_right_m1 = 2130837651;
    public static final int startwhatsnew_right_test = 2130837652;
    public static final int startwhatsnew_right_test2 = 2130837653;
    /**
     * startwz01 to startwz04 are consecutive, 2130837654 to 2130837657.
     */
    public static final int startwz01 = 2130837654;
    public static final int startwz02 = 2130837655;
    public static final int startwz03 = 2130837656;
    public static final int startwz04 = 2130837657;
    public static final int ttemp1 = 2130837658;
    /**
     * tu1 to tu3 are consecutive, 2130837659 to 2130837661.
     */
    public static final int tu1 = 2130837659;
    public static final int tu2 = 2130837660;
    public static final int tu3 = 2130837661;
    /**
     * tx_caifutong here (2130837662) and in R$id (2131361848) are unrelated handles of different
     * kinds. The drawable tx_ and tx_detail_ entries interleave by name between 2130837662 and
     * 2130837670.
     */
    public static final int tx_caifutong = 2130837662;
    public static final int tx_detail_cft = 2130837663;
    public static final int tx_detail_hf = 2130837664;
    public static final int tx_detail_qb = 2130837665;
    public static final int tx_detail_zfb = 2130837666;
    public static final int tx_hf = 2130837667;
    public static final int tx_notice = 2130837668;
    public static final int tx_qb = 2130837669;
    public static final int tx_zhifubao = 2130837670;
    public static final int video_center_volume_bai = 2130837671;
    public static final int virtual_qchong_btn_return = 2130837672;
    public static final int weidu = 2130837673;
    public static final int yidu = 2130837674;
}
