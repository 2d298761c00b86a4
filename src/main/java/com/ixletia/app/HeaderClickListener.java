/*
 * A tap on the view this is set on finishes HelpActivity2.
 */
package com.ixletia.app;

import android.view.View;

class HeaderClickListener implements View.OnClickListener {
	final HelpActivity2 activity;
	HeaderClickListener(HelpActivity2 activity) {this.activity = activity;}

	public void onClick(View v) {
		activity.finish();
	}
}
