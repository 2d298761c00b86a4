/*
 * Handles the detail screen's worker results on the thread that owns it. Every message first drops
 * the progress dialog, then either sets the open button's label or shows the toast of the
 * exception it carries.
 */
package com.ixletia.app;

import android.os.Handler;
import android.os.Message;
import android.widget.Button;

import com.ixletia.ad.AdApiException;
import com.ixletia.net.NetworkException;

/**
 * InstallCheckRunnable's answers: 1 not installed (the button installs), 2 installed (it opens).
 */
class AdDetailHandler extends Handler {
	final AdDetailActivity activity;

	AdDetailHandler(AdDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.dismissProgress();
		switch (msg.what) {
		case 1:
			((Button) activity.findViewById(R.id.btn_open)).setText(R.string.ma_install);
			break;
		case 2:
			((Button) activity.findViewById(R.id.btn_open)).setText(R.string.ma_open);
			break;
		case 5:
			((NetworkException) msg.obj).showToast(activity);
			break;
		case 37:
			((AdApiException) msg.obj).showToast(activity);
			// Backend code 100 sends the user to log in again and closes the detail screen behind
			// it.
			if (((AdApiException) msg.obj).getCode() == 100) {
				glApplication.relogin(activity);
				activity.finish();
			}
			break;
		}
		super.handleMessage(msg);
	}
}
