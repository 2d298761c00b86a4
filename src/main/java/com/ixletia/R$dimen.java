/*
 * Int handles for five dimension resources numbered 2131165184 to 2131165188, with the two margin
 * entries taking the lowest values.
 */
package com.ixletia;

public final class R$dimen {
    public static final int activity_horizontal_margin = 2131165184;
    public static final int activity_vertical_margin = 2131165185;
    public static final int menuChildSize = 2131165188;
    public static final int menuFromDegrees = 2131165186;
    public static final int menuToDegrees = 2131165187;
}
