/*
 * Int handles for twelve custom view attributes, filling 2130771968 to 2130771979 with no gap.
 * Every one appears in an R$styleable array, which pairs it with an index so a styled-attribute
 * lookup can read its value.
 */
package com.ixletia;

public final class R$attr {
    public static final int adId = 2130771979;
    public static final int adSize = 2130771978;
    public static final int childSize = 2130771970;
    public static final int firstButtonBackground = 2130771976;
    public static final int fromDegrees = 2130771968;
    public static final int lastButtonBackground = 2130771977;
    public static final int leftHolderWidth = 2130771971;
    public static final int overlayHeight = 2130771973;
    public static final int overlayScrollThumbWidth = 2130771975;
    public static final int overlayTextSize = 2130771974;
    public static final int overlayWidth = 2130771972;
    public static final int toDegrees = 2130771969;
}
