/*
 * Dismisses the progress and shows the empty view when the task log has no entries.
 */
package com.ixletia.app;

import android.view.View;

class TaskRecordViewShower implements Runnable {
	final TaskRecord activity;
	TaskRecordViewShower(TaskRecord activity)
	{
		this.activity=activity;
	}
	@Override
	public void run() {
		activity.dismissProgress();
		activity.emptyView.setVisibility(View.VISIBLE);
	}
	
}
