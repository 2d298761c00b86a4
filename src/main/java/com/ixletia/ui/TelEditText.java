/*
 * Lets a screen react to each edit of the phone field through a single listener called from
 * onTextChanged.
 */
package com.ixletia.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The phone field: tells its OnRefreshListener each time its text changes.
 */
public class TelEditText extends EditText {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private OnRefreshListener refreshListener;

    public TelEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only one listener is held; a new one replaces the old, and null stops the calls.
     */
    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // The check is needed because onTextChanged can run during the EditText's own
        // construction, before any listener is set.
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }
}
