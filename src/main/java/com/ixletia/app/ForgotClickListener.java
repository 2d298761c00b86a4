/*
 * A tap on the login screen opens SetPasswardActivity, leaving the login screen open beneath it.
 */
package com.ixletia.app;

import android.content.Intent;
import android.view.View;

class ForgotClickListener implements android.view.View.OnClickListener {
	final LoginLaojin activity;
	ForgotClickListener(LoginLaojin activity)
	{
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, SetPasswardActivity.class);
		activity.startActivity(intent);
	}
}
