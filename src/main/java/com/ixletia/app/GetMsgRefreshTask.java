/*
 * Main-thread task that hides the progress indicator and redraws the message list adapter.
 */
package com.ixletia.app;

class GetMsgRefreshTask implements Runnable{
	final GetMsg activity;
	GetMsgRefreshTask(GetMsg activity) {this.activity = activity;}
	
	public void run(){
		activity.dismissProgress();
		activity.adapter.notifyDataSetChanged();
	}
}
