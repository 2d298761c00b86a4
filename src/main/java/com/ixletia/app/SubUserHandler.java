/*
 * Handles messages for the SubUser screen on the main thread. Codes 2 and 4 toast the message
 * object, 3 toasts and closes the screen, 5 shows a network error, and 37 shows an API error and
 * asks for a new login on code 100.
 */
package com.ixletia.app;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.ixletia.ad.AdApiException;
import com.ixletia.net.NetworkException;

class SubUserHandler extends Handler {
	final SubUser activity;
	SubUserHandler(SubUser activity)
	{
		this.activity=activity;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) { 
		case 2:
			Toast.makeText(activity, ""+msg.obj, Toast.LENGTH_LONG).show();
			break;
		case 3:
			Toast.makeText(activity, ""+msg.obj, Toast.LENGTH_LONG).show();
			activity.finish();
			break;
		case 4:
			Toast.makeText(activity, ""+msg.obj, Toast.LENGTH_LONG).show();
			break;
		case 5:
			NetworkException ex = (NetworkException) msg.obj;
			ex.showToast(activity);
			break;
		case 37:
			AdApiException cex = (AdApiException) msg.obj;
			cex.showToast(activity);
			if(cex.getCode() == 100) {
				glApplication.relogin(activity);
				activity.finish();
			}
			break;
		}
		// The progress is dismissed after every message, including codes with no case.
		activity.dismissProgress();
		super.handleMessage(msg);
	}
}
