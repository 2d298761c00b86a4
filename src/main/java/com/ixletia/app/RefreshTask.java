/*
 * Closes HelpActivity2's loading dialog and redraws its list from the adapter's current data.
 */
package com.ixletia.app;

class RefreshTask implements Runnable {
	final HelpActivity2 activity;
	RefreshTask(HelpActivity2 activity) {this.activity = activity;}

	public void run() {
		activity.dismissLoading();
		activity.adapter.notifyDataSetChanged();
	}
}
