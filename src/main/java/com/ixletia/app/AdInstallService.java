/*
 * Started service that turns each packageName extra it receives into an InstallProcessTask on the
 * shared pool. It offers no binding.
 */
package com.ixletia.app;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.ixletia.update.ThreadPool;
import com.ixletia.util.DebugLog;

public class AdInstallService extends Service {

	private void processInstalledPackage(String packageName) {
		// Tasks are dropped once the pool is shut down.
		if(!ThreadPool.getExecutor().isShutdown()) {
			ThreadPool.getExecutor().execute(new InstallProcessTask(this,packageName));
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		DebugLog.debug("wz", "AdInstallService onCreate()");
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		DebugLog.debug("wz", "AdInstallService onDestroy()");
		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		DebugLog.debug("wz", "AdInstallService onStartCommand()");
		// The inherited onStartCommand result lets the system restart the service with a null
		// intent, which passes through here without work.
		if (intent == null) {
			return super.onStartCommand(intent, flags, startId);
		}
		String packageName = intent.getStringExtra("packageName");
		if (packageName != null) {
			processInstalledPackage(packageName);
		}
		return super.onStartCommand(intent, flags, startId);
	}

}
