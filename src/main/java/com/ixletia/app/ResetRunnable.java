package com.ixletia.app;

/**
 * Ends a login attempt's wait: LoginHandler runs it on every result to close the loading dialog.
 */
class ResetRunnable implements Runnable {
	final LoginLaojin activity;
	ResetRunnable(LoginLaojin activity)
	{
		this.activity=activity;
	}
	@Override
	public void run() {
		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
			activity.loadingDialog = null;
		}
	}
}
