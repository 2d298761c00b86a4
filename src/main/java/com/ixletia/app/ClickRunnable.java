package com.ixletia.app;

import android.widget.Toast;

/** No bonus rows yet (3002): drops the loading dialog and says so. */
class ClickRunnable implements Runnable {
	final LvBonus activity;
	ClickRunnable(LvBonus activity) {this.activity = activity;}

	public void run() {
		activity.dismissLoading();
		Toast.makeText(activity, R.string.rec_bonus_empty, Toast.LENGTH_LONG).show();
	}
}
