package com.ixletia.app;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixletia.ad.AdItem;
import com.ixletia.update.AdInstallStore;

/**
 * The detail's open button: opens the ad's app when it is installed; otherwise tracks the package
 * (AdInstallBroadcastReceiver then acts on its install), reports the click and opens the package's
 * store page.
 */
class InstallClickListener implements View.OnClickListener {
	final AdDetailActivity activity;

	InstallClickListener(AdDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String pkg = ((AdItem) activity.adList.get(0)).getPackageName();
		Intent launch = activity.getPackageManager().getLaunchIntentForPackage(pkg);
		if (launch != null) {
			activity.startActivity(launch);
			return;
		}
		new AdInstallStore(activity).setState(pkg, "noInstall");
		activity.reportClick();
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
	}
}
