package com.ixletia.ui;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.ixletia.app.R;

/**
 * A dialog with a spinner and a hint text (layout loading_dialog).
 */
public class LoadingDialog extends Dialog {

    private TextView hintView;

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.loading_dialog);
        hintView = (TextView) findViewById(R.id.loading_hint);
    }

    public TextView getHintView() {
        return hintView;
    }
}
