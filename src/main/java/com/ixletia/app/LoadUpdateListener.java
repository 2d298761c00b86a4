package com.ixletia.app;

import com.ixletia.update.UpdateListener;

/**
 * LoadApp's version check: current version, the check failed, or the update dialog ended ('later',
 * cancel, a failed download, or the installer handed the apk) -> the screen may go on to StartApp
 * (once the fade is done too).
 */
class LoadUpdateListener implements UpdateListener {
	final LoadApp activity;
	LoadUpdateListener(LoadApp activity)
	{
		this.activity=activity;
	}
	@Override
	public void onVersionChecked(boolean isLatest) {
		activity.dataReady = true;
		activity.startIfReady();
	}

	@Override
	public void onFinished() {
		activity.dataReady = true;
		activity.startIfReady();
	}
}
