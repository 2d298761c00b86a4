/*
 * Int handles for 41 layout resources, of the kind Android inflation calls take. They fill
 * 2130903040 to 2130903080 in the same order as the names sort. A layout handle is distinct from
 * any view id: update_progress here is 2130903080, while R$id.update_progress is 2131361990.
 */
package com.ixletia;

public final class R$layout {
    public static final int activity_card = 2130903040;
    public static final int activity_main = 2130903041;
    public static final int ad_detail_main = 2130903042;
    public static final int detail_header = 2130903043;
    public static final int exchangerecord = 2130903044;
    public static final int exchangerecordlistitem = 2130903045;
    /**
     * The seven frame_ layouts are consecutive, from frame_gonglu at 2130903046 through
     * frame_tx_detail at 2130903052. frame_tx and frame_tx_detail come last because of name order.
     */
    public static final int frame_gonglu = 2130903046;
    public static final int frame_kcenter = 2130903047;
    public static final int frame_shezhi = 2130903048;
    public static final int frame_shouye = 2130903049;
    public static final int frame_tuijie = 2130903050;
    public static final int frame_tx = 2130903051;
    public static final int frame_tx_detail = 2130903052;
    public static final int guide = 2130903053;
    public static final int helpmsgsitem = 2130903054;
    public static final int item = 2130903055;
    public static final int kcenter_listview_item = 2130903056;
    public static final int listview_footer = 2130903057;
    public static final int loadlaojin = 2130903058;
    public static final int loginlaojin = 2130903059;
    public static final int lvbonus = 2130903060;
    public static final int main = 2130903061;
    public static final int main_footer = 2130903062;
    public static final int main_header = 2130903063;
    public static final int mdialogview = 2130903064;
    public static final int mymsgs = 2130903065;
    /**
     * mymsgs, mymsgsdetailtwo and mymsgsitem sit at 2130903065 to 2130903067, so a list layout and
     * its item layout are neighbours here. exchangerecord and exchangerecordlistitem are
     * neighbours in the same way, at 2130903044 and 2130903045.
     */
    public static final int mymsgsdetailtwo = 2130903066;
    public static final int mymsgsitem = 2130903067;
    public static final int mysubs = 2130903068;
    public static final int other = 2130903069;
    public static final int regis = 2130903070;
    /**
     * The five set_ settings layouts take 2130903071 to 2130903075 in sorted name order.
     */
    public static final int set_about_settings = 2130903071;
    public static final int set_accounts_settings = 2130903072;
    public static final int set_draw_settings = 2130903073;
    public static final int set_feedback_settings = 2130903074;
    public static final int set_passward_settings = 2130903075;
    public static final int shouye_help = 2130903076;
    public static final int taskrecord = 2130903077;
    public static final int taskrecorditem = 2130903078;
    public static final int tx_detail_design = 2130903079;
    public static final int update_progress = 2130903080;
}
