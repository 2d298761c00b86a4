/*
 * A tap finishes the detail screen, going back to whatever opened it.
 */
package com.ixletia.app;

import android.view.View;

class ContentClickListener implements View.OnClickListener {
	final AdDetailActivity activity;

	ContentClickListener(AdDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
