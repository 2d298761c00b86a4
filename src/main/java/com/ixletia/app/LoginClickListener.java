/*
 * Checks the login form before starting a login. A phone number that is empty or fails
 * InputValidator.isMobile, or an empty password, gets a toast and stops there. Otherwise it shows
 * a loading dialog and hands checkTask to the shared executor.
 */
package com.ixletia.app;

import android.view.View;
import android.widget.Toast;

import com.ixletia.ui.LoadingDialog;
import com.ixletia.update.ThreadPool;
import com.ixletia.util.InputValidator;

class LoginClickListener implements android.view.View.OnClickListener {
	final LoginLaojin activity;
	LoginClickListener(LoginLaojin activity)
	{
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		if (activity.phoneInput.getText().toString().length() == 0 || !InputValidator.isMobile(activity.phoneInput.getText().toString())) {
			Toast.makeText(activity.getApplicationContext(), R.string.login_phone_wrong, Toast.LENGTH_LONG).show();
			return;
		}
		if (activity.codeInput.getText().toString().length() == 0) {
			Toast.makeText(activity.getApplicationContext(), R.string.login_password_empty, Toast.LENGTH_LONG).show();
			return;
		}
		activity.loadingDialog = new LoadingDialog(activity, R.style.loadingDialog);
		activity.loadingDialog.show();
		// Only an executor that is still running gets the task.
		if (!ThreadPool.getExecutor().isShutdown())
			ThreadPool.getExecutor().execute(activity.checkTask);
	}
}
