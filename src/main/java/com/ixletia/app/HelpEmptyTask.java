/*
 * Drops the help screen's loading dialog and reveals its tip text.
 */
package com.ixletia.app;

import android.view.View;

class HelpEmptyTask implements Runnable {
	final HelpActivity2 activity;
	HelpEmptyTask(HelpActivity2 activity) {this.activity = activity;}

	public void run() {
		activity.dismissLoading();
		activity.tipText.setVisibility(View.VISIBLE);
	}
}
