/*
 * Click listener that closes the exchange history screen by finishing its activity.
 */
package com.ixletia.app;

import android.view.View;

class ExchRecordCloseListener implements View.OnClickListener {
	final ExchRecord activity;
	ExchRecordCloseListener(ExchRecord activity) {this.activity = activity;}

	public void onClick(View v){
		activity.finish();
	}
}
