/*
 * Int handles for six animation resources, numbered consecutively from 2130968576 to 2130968581,
 * for use wherever Android expects an animation resource id.
 */
package com.ixletia;

public final class R$anim {
    public static final int dialoganimation = 2130968576;
    public static final int loading = 2130968577;
    public static final int translate_left = 2130968578;
    public static final int translate_right = 2130968579;
    public static final int zoom_out_enter = 2130968580;
    public static final int zoom_out_exit = 2130968581;
}
