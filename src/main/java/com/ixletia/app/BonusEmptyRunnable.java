package com.ixletia.app;

import android.widget.Toast;

/** No bonus rows yet (3002): drops the loading dialog and says so. */
class BonusEmptyRunnable implements Runnable {
	final LvBonus activity;
	BonusEmptyRunnable(LvBonus activity) {this.activity = activity;}

	public void run() {
		activity.dismissLoading();
		Toast.makeText(activity, R.string.rec_bonus_empty, Toast.LENGTH_LONG).show();
	}
}
