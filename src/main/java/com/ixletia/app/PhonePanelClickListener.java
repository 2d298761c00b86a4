package com.ixletia.app;

import android.view.View;

/**
 * A tap on the phone panel puts the cursor in the phone field.
 */
class PhonePanelClickListener implements android.view.View.OnClickListener {
	final LoginLaojin activity;
	PhonePanelClickListener(LoginLaojin activity)
	{
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		activity.phoneInput.requestFocus();
	}
}
