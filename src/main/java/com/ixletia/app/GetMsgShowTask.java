/*
 * Main-thread task for an empty message list: it hides the progress indicator and makes the empty
 * view visible.
 */
package com.ixletia.app;

import android.view.View;

class GetMsgShowTask implements Runnable{
		final GetMsg activity;
		GetMsgShowTask(GetMsg activity) {this.activity = activity;}
 	
		public void run(){
			activity.dismissProgress();
			activity.emptyView.setVisibility(View.VISIBLE);
		}
}
