/*
 * A dialog button listener that finishes the password screen whichever button was pressed, since
 * which is ignored.
 */
package com.ixletia.app;

import android.content.DialogInterface;

class FinishDialogClickListener implements android.content.DialogInterface.OnClickListener {
	final SetPasswardActivity activity;
	FinishDialogClickListener(SetPasswardActivity activity)
	{
		this.activity=activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
