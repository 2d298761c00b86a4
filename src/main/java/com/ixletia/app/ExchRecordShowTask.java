/*
 * Main-thread task for when there are no exchange records: it hides the progress indicator and
 * reveals the empty view.
 */
package com.ixletia.app;

import android.view.View;

class ExchRecordShowTask implements Runnable{
		final ExchRecord activity;
		ExchRecordShowTask(ExchRecord activity) {this.activity = activity;}
		public void run(){
			activity.dismissProgress();
			activity.emptyView.setVisibility(View.VISIBLE);
		}
}
