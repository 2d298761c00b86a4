package com.ixletia.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * The on/off switch of a settings row; drawn with the platform check box look.
 */
public class CheckSwitchButton extends CompoundButton {

    public CheckSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.checkboxStyle);
    }
}
