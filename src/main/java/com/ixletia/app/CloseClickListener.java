/*
 * A click listener that finishes the given SubUser screen on any click.
 */
package com.ixletia.app;

import android.view.View;

class CloseClickListener implements android.view.View.OnClickListener {
	final SubUser activity;
	CloseClickListener(SubUser activity)
	{
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
