package com.ixletia.app;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final TaskRecord activity;
	BackClickListener(TaskRecord activity)
	{
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
