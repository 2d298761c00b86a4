package com.ixletia.app;

import android.view.View;

class PasswordActionClickListener implements android.view.View.OnClickListener {
	final SetPasswardActivity activity;
	PasswordActionClickListener(SetPasswardActivity activity)
	{
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		activity.goBack();
	}

}
