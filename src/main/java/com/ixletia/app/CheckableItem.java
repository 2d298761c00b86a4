/*
 * Holds one row's title resource id, its row type and an optional check-change listener; the
 * two-argument constructor leaves the listener null.
 */
package com.ixletia.app;

import android.widget.CompoundButton;

class CheckableItem {
	int titleId;
	int rowType;
	CompoundButton.OnCheckedChangeListener listener;

	public CheckableItem(int titleId, int rowType)
	{
		this.titleId = titleId;
		this.rowType = rowType;
	}

	public CheckableItem(int titleId, int rowType, CompoundButton.OnCheckedChangeListener listener)
	{
		this.titleId = titleId;
		this.rowType = rowType;
		this.listener = listener;
	}	
}
