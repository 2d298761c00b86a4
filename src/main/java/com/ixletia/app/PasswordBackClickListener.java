/*
 * Routes a tap on the password reset screen's back button to goBack, which asks before closing.
 */
package com.ixletia.app;

import android.view.View;

class PasswordBackClickListener implements android.view.View.OnClickListener {
	final SetPasswardActivity activity;
	PasswordBackClickListener(SetPasswardActivity activity)
	{
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		activity.goBack();
	}

}
