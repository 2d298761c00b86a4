/*
 * Turns LoadBonusTask's failure messages into toasts on the bonus screen. Backend code 100 sends
 * the user to log in again and closes the screen.
 */
package com.ixletia.app;

import android.os.Handler;
import android.os.Message;

import com.ixletia.ad.AdApiException;
import com.ixletia.net.NetworkException;

class BonusHandler extends Handler {
	final LvBonus activity;
	BonusHandler(LvBonus activity) {this.activity = activity;}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 5:
			((NetworkException) msg.obj).showToast(activity);
			break;
		case 37:
			((AdApiException) msg.obj).showToast(activity);
			if (((AdApiException) msg.obj).getCode() == 100) {
				glApplication.relogin(activity);
				activity.finish();
			}
			break;
		}
		// Runs for every message, including the plain one sent after an unreadable reply.
		activity.dismissLoading();
		super.handleMessage(msg);
	}
}
