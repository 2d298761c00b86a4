/*
 * Opens the settings screen or action that matches the tapped row of Ma's settings list, chosen by
 * row index.
 */
package com.ixletia.app;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixletia.update.UpdateManager;

/**
 * Ma's settings rows in order: account, password, withdrawal accounts, feedback, update check.
 */
class SettingsItemClickListener implements AdapterView.OnItemClickListener {
	final Ma activity;

	SettingsItemClickListener(Ma activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position is the row index; any position other than 0 to 4 does nothing.
		switch (position) {
		case 0:
			activity.startActivity(new Intent(activity, SetAccountActivity.class));
			break;
		case 1:
			activity.startActivity(new Intent(activity, SetPasswardActivity.class));
			break;
		case 2:
			activity.startActivity(new Intent(activity, SetDrawActivity.class));
			break;
		case 3:
			activity.startActivity(new Intent(activity, SetFeedbackActivity.class));
			break;
		case 4:
			// Unlike the other rows, this opens no screen here; the check is handed to
			// UpdateManager's shared instance, with Ma as the context.
			UpdateManager.getInstance().checkUpdate(activity, true, null, 6);
			break;
		}
	}
}
