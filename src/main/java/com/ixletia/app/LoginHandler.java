package com.ixletia.app;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.ixletia.ad.AdApiException;
import com.ixletia.net.NetworkException;

/**
 * CheckRunnable's results: 1 logged in -> Ma; 5 network failure; 37 the backend's error
 * (e.g. a wrong password) with its message. Each ends the wait (resetTask).
 */
class LoginHandler extends Handler {
	final LoginLaojin activity;
	LoginHandler(LoginLaojin activity)
	{
		this.activity=activity;
	}
	@Override
	public void handleMessage(Message msg) {
		activity.resetTask.run();
		switch (msg.what) {
		case 1:
			Intent intent = new Intent(activity, Ma.class);
			activity.startActivity(intent);
			activity.finish();
			break;
		case 5:
			NetworkException ex = (NetworkException) msg.obj;
			ex.showToast(activity);
			break;
		case 37:
			AdApiException cex = (AdApiException) msg.obj;
			cex.showToast(activity);
			break;
		}
		super.handleMessage(msg);
	}
}
