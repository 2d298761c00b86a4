/*
 * Int handles for 17 style and theme resources, filling 2131296256 to 2131296272 with no gap.
 * AppBaseTheme and AppTheme hold the two lowest values. After them the order does not track the
 * names; about_text, for example, is highest at 2131296272.
 */
package com.ixletia;

public final class R$style {
    public static final int AppBaseTheme = 2131296256;
    public static final int AppTheme = 2131296257;
    public static final int TitleBtn = 2131296258;
    public static final int about_text = 2131296272;
    public static final int common_row_default_item_name_new = 2131296262;
    public static final int common_row_label_new = 2131296261;
    public static final int common_row_layout = 2131296260;
    public static final int detail_line = 2131296271;
    public static final int footbar = 2131296259;
    public static final int frame_button = 2131296264;
    public static final int go_detail_new = 2131296263;
    public static final int kcenter_jx = 2131296265;
    public static final int kcenter_rm = 2131296266;
    public static final int kcenter_sd = 2131296267;
    public static final int loading_small = 2131296270;
    public static final int mFullHeightDialog = 2131296269;
    public static final int widget_listview = 2131296268;
}
