/*
 * Pairs arrays of R$attr handles with index constants so a styled-attribute lookup can read custom
 * view attributes. Pass an array such as ArcLayout to obtainStyledAttributes, then read entry
 * ArcLayout_childSize, which is 2, to get the value for R$attr.childSize. Each index constant
 * equals its attribute's position in the array of the same prefix.
 */
package com.ixletia;

public final class R$styleable {
    public static final int ArcLayout_childSize = 2;
    public static final int ArcLayout_fromDegrees = 0;
    public static final int ArcLayout_toDegrees = 1;
    public static final int ArcMenu_childSize = 2;
    public static final int ArcMenu_fromDegrees = 0;
    public static final int ArcMenu_toDegrees = 1;
    public static final int CustomFastScrollView_overlayHeight = 1;
    public static final int CustomFastScrollView_overlayScrollThumbWidth = 3;
    public static final int CustomFastScrollView_overlayTextSize = 2;
    public static final int CustomFastScrollView_overlayWidth = 0;
    public static final int RayLayout_leftHolderWidth = 0;
    public static final int SegmentedControlView_firstButtonBackground = 0;
    public static final int SegmentedControlView_lastButtonBackground = 1;
    public static final int com_baidu_mobads_AdView_adId = 1;
    public static final int com_baidu_mobads_AdView_adSize = 0;
    /**
     * Every array lists its attributes in ascending handle order; for example,
     * CustomFastScrollView holds 2130771972 to 2130771975. Reordering an array without changing
     * its index constants would make reads return another attribute's value.
     */
    public static final int[] ArcLayout = {R$attr.fromDegrees, R$attr.toDegrees, R$attr.childSize};
    /**
     * ArcMenu repeats ArcLayout's three attributes in the same order, so both share the index
     * values 0, 1 and 2.
     */
    public static final int[] ArcMenu = {R$attr.fromDegrees, R$attr.toDegrees, R$attr.childSize};
    public static final int[] CustomFastScrollView = {R$attr.overlayWidth, R$attr.overlayHeight, R$attr.overlayTextSize, R$attr.overlayScrollThumbWidth};
    public static final int[] RayLayout = {R$attr.leftHolderWidth};
    public static final int[] SegmentedControlView = {R$attr.firstButtonBackground, R$attr.lastButtonBackground};
    /**
     * adSize comes first here because its handle is lower (2130771978 against 2130771979),
     * matching com_baidu_mobads_AdView_adSize = 0 and com_baidu_mobads_AdView_adId = 1.
     */
    public static final int[] com_baidu_mobads_AdView = {R$attr.adSize, R$attr.adId};
}
