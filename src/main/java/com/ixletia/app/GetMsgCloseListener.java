/*
 * Click listener that closes the message list screen by finishing its activity.
 */
package com.ixletia.app;

import android.view.View;

class GetMsgCloseListener implements View.OnClickListener{
	final GetMsg activity;
	GetMsgCloseListener(GetMsg activity) {this.activity = activity;}
	public void onClick(View v){
		activity.finish();
	}
}
