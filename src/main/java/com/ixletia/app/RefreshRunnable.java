/*
 * Closes LvBonus's loading dialog and redraws the bonus list from its adapter's current data.
 */
package com.ixletia.app;

class RefreshRunnable implements Runnable {
	final LvBonus activity;
	RefreshRunnable(LvBonus activity) {this.activity = activity;}

	public void run() {
		activity.dismissLoading();
		activity.bonusAdapter.notifyDataSetChanged();
	}
}
