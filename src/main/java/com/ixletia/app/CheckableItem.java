package com.ixletia.app;

import android.widget.CompoundButton;

class CheckableItem {
	int titleId;
	int summaryId;
	CompoundButton.OnCheckedChangeListener listener;

	public CheckableItem(int titleId, int summaryId)
	{
		this.titleId = titleId;
		this.summaryId = summaryId;
	}

	public CheckableItem(int titleId, int summaryId, CompoundButton.OnCheckedChangeListener listener)
	{
		this.titleId = titleId;
		this.summaryId = summaryId;
		this.listener = listener;
	}	
}
