/*
 * Main-thread task that hides the progress indicator and redraws the exchange list after records
 * were added.
 */
package com.ixletia.app;

class ExchRecordRefreshTask implements Runnable{
	final ExchRecord activity;
	ExchRecordRefreshTask(ExchRecord activity) {this.activity = activity;}
	public void run(){
		activity. dismissProgress();
		activity.adapter.notifyDataSetChanged();
	}
}
