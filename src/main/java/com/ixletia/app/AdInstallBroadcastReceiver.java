/*
 * Reacts to package-install broadcasts. When the new package name is one that AdInstallStore
 * tracks, its state becomes installed and AdInstallService is started with the name as the
 * packageName extra. Packages the store doesn't know are ignored.
 */
package com.ixletia.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.ixletia.update.AdInstallStore;
import com.ixletia.util.DebugLog;

public class AdInstallBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.i("wz", "AdInstallBroadcastReceiver onReceive()activity:" + this);
		if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {
			// A package-added intent carries data like package:name, so the scheme-specific part
			// is the bare package name.
			String packageName = intent.getData().getSchemeSpecificPart();
			Log.i("wz", "AdInstallBroadcastReceiver onReceive()" + packageName + " packageName len:" + packageName.length());
			DebugLog.debug("wz", "AdInstallBroadcastReceiver process id is " + android.os.Process.myPid());
			if (packageName != null) {
				AdInstallStore store = new AdInstallStore(context);
				if (store.contains(packageName)) {
					DebugLog.debug("wz", "1...");
					store.setState(packageName, "installed");
					Intent processIntent = new Intent(context, AdInstallService.class);
					processIntent.putExtra("packageName", packageName);
					context.startService(processIntent);
					DebugLog.debug("wz", "5...");
				}
			}
		}
	}

}
