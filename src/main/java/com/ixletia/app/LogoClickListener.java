package com.ixletia.app;

import android.view.View;

/**
 * The logo on LoginLaojin: a tap on it does nothing.
 */
class LogoClickListener implements android.view.View.OnClickListener {
	final LoginLaojin activity;
	LogoClickListener(LoginLaojin activity)
	{
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
	}
}
