package com.ixletia.app;

import android.content.Intent;
import android.view.View;

/**
 * Opens one of the screens Ma leads to; TxDetail gets its channel as the int extra txType.
 */
class EntryClickListener implements View.OnClickListener {
	final Ma activity;
	private final Class target;
	private final int txType;

	EntryClickListener(Ma activity, Class target, int txType) {
		this.activity = activity;
		this.target = target;
		this.txType = txType;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, target);
		if (txType != 0) {
			intent.putExtra("txType", txType);
		}
		activity.startActivity(intent);
	}
}
