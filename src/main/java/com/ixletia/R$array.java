/*
 * Int handles for eight array resources in the run 2131034112 to 2131034119. The values do not
 * follow name order, so comment_options_2 (2131034115) comes before comment_options_1
 * (2131034116).
 */
package com.ixletia;

public final class R$array {
    public static final int app_share_items = 2131034112;
    public static final int comment_options_1 = 2131034116;
    public static final int comment_options_2 = 2131034115;
    public static final int favorite_options = 2131034117;
    public static final int head_titles = 2131034119;
    public static final int message_detail_options = 2131034114;
    public static final int message_list_options = 2131034113;
    public static final int post_pub_options = 2131034118;
}
