/*
 * Int handles for color resources, for passing to Android color lookups. There are 69 of them,
 * filling 2131099648 to 2131099716 with no gap. The values follow no alphabetical order:
 * background holds the lowest value and skin_bar_btn the highest. Names that sit next to each
 * other in this listing are therefore often far apart as ids, while names that share a prefix tend
 * to sit in one numeric block.
 */
package com.ixletia;

public final class R$color {
    public static final int author_text = 2131099676;
    /**
     * background, control_back and list_divider take the three lowest values, 2131099648 to
     * 2131099650. The plain color names then run from white at 2131099651 through lightblue at
     * 2131099665.
     */
    public static final int background = 2131099648;
    public static final int black = 2131099652;
    public static final int blue = 2131099658;
    /**
     * The three bright_foreground_light constants take 2131099668 to 2131099670. The _inverse
     * variant (2131099669) is numbered before _disabled (2131099670), unlike their listing here.
     */
    public static final int bright_foreground_light = 2131099668;
    public static final int bright_foreground_light_disabled = 2131099670;
    public static final int bright_foreground_light_inverse = 2131099669;
    public static final int control_back = 2131099649;
    public static final int detail_down_pressed_color = 2131099703;
    public static final int detail_header_bg = 2131099699;
    public static final int detail_text_color = 2131099701;
    public static final int detail_text_pressed_color = 2131099700;
    /**
     * The four dim_foreground_light constants take 2131099671 to 2131099674 in the order listed.
     * They continue straight after the bright_foreground_light run.
     */
    public static final int dim_foreground_light = 2131099671;
    public static final int dim_foreground_light_disabled = 2131099672;
    public static final int dim_foreground_light_inverse = 2131099673;
    public static final int dim_foreground_light_inverse_disabled = 2131099674;
    public static final int ex_record_listview_back = 2131099714;
    public static final int face_bg = 2131099677;
    public static final int foot_color = 2131099705;
    /**
     * frame_button_text_nor and frame_button_text_select are adjacent, 2131099678 and 2131099679,
     * just before the listitem_ block.
     */
    public static final int frame_button_text_nor = 2131099678;
    public static final int frame_button_text_select = 2131099679;
    /**
     * full_transparent (2131099666) and half_transparent (2131099667) are adjacent values, though
     * they are far apart in this listing.
     */
    public static final int full_transparent = 2131099666;
    public static final int gold = 2131099655;
    public static final int gray = 2131099653;
    public static final int grayslate = 2131099664;
    public static final int graywhite = 2131099663;
    public static final int green = 2131099657;
    public static final int half_transparent = 2131099667;
    public static final int head_color = 2131099706;
    public static final int head_text = 2131099675;
    public static final int lemonyellow = 2131099662;
    public static final int lightblue = 2131099665;
    public static final int list_divider = 2131099650;
    public static final int list_item_color = 2131099715;
    /**
     * The ten listitem_ constants occupy 2131099680 to 2131099689 as one block.
     * listitem_transparent is lowest at 2131099680, followed by its _select and _line variants
     * before the color-named entries.
     */
    public static final int listitem_black = 2131099683;
    public static final int listitem_blue = 2131099685;
    public static final int listitem_gray = 2131099686;
    public static final int listitem_green = 2131099687;
    public static final int listitem_greenyellow = 2131099688;
    public static final int listitem_transparent = 2131099680;
    public static final int listitem_transparent_line = 2131099682;
    public static final int listitem_transparent_select = 2131099681;
    public static final int listitem_white = 2131099684;
    public static final int listitem_yellow = 2131099689;
    public static final int login_regis_font_color = 2131099713;
    public static final int orange = 2131099661;
    public static final int pink = 2131099660;
    public static final int purple = 2131099659;
    public static final int red = 2131099654;
    public static final int regis_detail_back_color = 2131099712;
    public static final int set_line_color = 2131099702;
    /**
     * Nine shouye_ constants form the block 2131099690 to 2131099698. shouye_bott_divide sits
     * apart at 2131099704, between detail_down_pressed_color (2131099703) and foot_color
     * (2131099705).
     */
    public static final int shouye_bott_divide = 2131099704;
    public static final int shouye_bottom_back = 2131099691;
    public static final int shouye_finish_task_name = 2131099695;
    public static final int shouye_finish_task_num = 2131099696;
    public static final int shouye_todo_name = 2131099697;
    public static final int shouye_todo_num = 2131099698;
    public static final int shouye_top_back = 2131099690;
    public static final int shouye_user_cash = 2131099694;
    public static final int shouye_user_lv = 2131099693;
    public static final int shouye_user_name = 2131099692;
    public static final int skin_bar_btn = 2131099716;
    /**
     * The five tx_ constants run 2131099707 to 2131099711. tx_detail_chose_color and
     * tx_detail_unchose_color take the adjacent values 2131099710 and 2131099711.
     */
    public static final int tx_back_color = 2131099707;
    public static final int tx_confirm_button = 2131099709;
    public static final int tx_detail_back_color = 2131099708;
    public static final int tx_detail_chose_color = 2131099710;
    public static final int tx_detail_unchose_color = 2131099711;
    public static final int white = 2131099651;
    public static final int yellow = 2131099656;
}
