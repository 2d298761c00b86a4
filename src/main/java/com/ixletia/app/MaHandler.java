package com.ixletia.app;

import android.os.Handler;
import android.os.Message;

import com.ixletia.ad.AdApiException;
import com.ixletia.net.NetworkException;

import java.util.List;

/**
 * What 4: a page of ads (the remote ads are now in adtable), dropped when arg1, the sort type it
 * was paged in, is no longer Ma's checked one; 5 and 37: the load failed.
 */
class MaHandler extends Handler {
	final Ma activity;

	MaHandler(Ma activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 4:
			activity.pageState = 1;
			if (msg.arg1 == activity.sortType) {
				activity.categoryFilter.setAds((List) msg.obj);
			}
			break;
		case 5:
			activity.refreshContent();
			((NetworkException) msg.obj).showToast(activity);
			break;
		case 37:
			activity.refreshContent();
			((AdApiException) msg.obj).showToast(activity);
			if (((AdApiException) msg.obj).getCode() == 100) {
				glApplication.relogin(activity);
				activity.finish();
			}
			break;
		default:
			activity.refreshContent();
			break;
		}
		super.handleMessage(msg);
	}
}
