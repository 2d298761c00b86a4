/*
 * Opens RegistLaojin from LoginLaojin when the view this listener is attached to is tapped.
 */
package com.ixletia.app;

import android.content.Intent;
import android.view.View;

class NoticeClickListener implements android.view.View.OnClickListener {
	final LoginLaojin activity;
	NoticeClickListener(LoginLaojin activity)
	{
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, RegistLaojin.class);
		activity.startActivity(intent);
	}
}
