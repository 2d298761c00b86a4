package com.ixletia.app;

/**
 * Dismisses the progress and tells the adapter that records changed; it is meant to run on the
 * handler's thread.
 */
class TaskRecordAdapterRefresher implements java.lang.Runnable {
	final TaskRecord activity;
	TaskRecordAdapterRefresher(TaskRecord activity)
	{
		this.activity=activity;
	}
	@Override
	public void run() {
		activity.dismissProgress();

		activity.adapter.notifyDataSetChanged();
	}
}
