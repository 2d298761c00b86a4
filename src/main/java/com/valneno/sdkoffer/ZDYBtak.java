/*
 * Polls for the installation of an advertised package, and then for its first launch, and reports
 * each one to the stats server. ZDYDown schedules one instance on timer1 after opening the
 * installer. Each run checks the package; once it is present, the run reports the install, cancels
 * timer1 and starts a second timer that looks for the package among recent tasks. The launch
 * report needs the "in"+package value of 1 that ZDYDown.down writes through SA. It also needs at
 * least 10 seconds since the "acts"+package+"acttime" time that announceact writes.
 */
package com.valneno.sdkoffer;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.util.Log;
import android.widget.Toast;

import com.sdk.util.AdTracker;
import com.sdk.util.DebugLog;

import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * 检测app的激活情况，并向服务器发送申请
 *
 */
@SuppressWarnings("deprecation")
class ZDYBtak extends TimerTask{

	Context ctx;
	String packageName;

	Timer timer1;

	String appName;
	String myadid;
	String mytrackid;
	/**
	 * timer1 must be the Timer this task is scheduled on, because run cancels it to stop install
	 * polling. adid must be a decimal integer string, because the launch check passes it through
	 * Integer.valueOf.
	 */
	public ZDYBtak(Context ctx,String appName,String adid,String trackid,Timer timer1,String packageNamed){
		this.ctx = ctx;
		this.appName=appName;
		this.myadid=adid;
		this.mytrackid=trackid;
		this.timer1=timer1;
		this.displayAdURLParams = Bota.getURLParamsZDY();
		this.packageName=packageNamed;
	}

	/**
	 * 判断app是否安装
	 * @param packageName 包名
	 */
	private boolean checkWhetherExists(String packageName){
		// getPackageInfo throws NameNotFoundException for a package that is not installed. The
		// empty catch leaves pInfo null, so the result is false rather than an exception.
		PackageInfo pInfo=null;
		try {
			pInfo = ctx
					.getPackageManager()
					.getPackageInfo(packageName, 0);
		} catch (PackageManager.NameNotFoundException e) {
		}

		if(pInfo == null ){
			return false ;
		}else{
			return true;
		}
	}


	String displayAdURLParams;
	private void finalcheckannounce() {

		try {
			String response = null;
			String urlStr = "http://stats.example/api/sdk/cloud/stat/installed?";
			// Example: with ad id 12 and track id t7, the query ends in
			// "&ad_id=12&track_id=t7&from=wallboard&", appended after the shared parameters from
			// Bota.
			String urlParams = displayAdURLParams + "&ad_id=" + myadid + "&track_id="+mytrackid+"&from=wallboard" + "&";
			response = Bsce.connectToURL(urlStr, urlParams);
			DebugLog.print("duijie", "安装："+response);

			// A null response skips parsing. A reply without a "state" field makes getString
			// throw, and the outer catch prints it, so neither case marks the ad installed. Only
			// "success", compared without case, reaches AdTracker.markInstalled.
			if(response != null){
				JSONObject jsonObject = new JSONObject(response);
				String statestr = jsonObject.getString("state");
				if(statestr.equalsIgnoreCase("success")){
					AdTracker.getInstance().markInstalled(myadid);
					QL.i("installapkcheck", "0安装通知 成功0 " );
				}else if (statestr.equalsIgnoreCase("error")) {
					QL.i("installapkcheck", "0安装通知 失败0 " );
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Sends the activation report on a new thread. Only when a response comes back does it store
	 * the current time under "acts"+package+"acttime" in the "qumigridactan" SA store, which the
	 * timer check reads to space reports apart.
	 */
	protected void announceact( final int adid,final String appName, final String packageNamed, final String adtrackid){

		new Thread(new Runnable() {
			@Override
			public void run() {

				String urlStr = "http://stats.example/api/sdk/cloud/stat/actived?";
				String urlParams = displayAdURLParams + "&ad_id=" + adid
						+ "&track_id="+adtrackid+"&from=wallboard"+"&";
				String response = Bsce.connectToURL(urlStr,urlParams);
				DebugLog.print("duijie", "激活 response:" + response);
				if(response != null){
					SA s =new SA(ctx,"qumigridactan");
					s.putLong("acts"+packageNamed+"acttime", System.currentTimeMillis());
				}
			}

		}).start();
	}


	/**
	 * 判断app是否在最近任务中
	 * @param packageName 包名
	 */
	@SuppressWarnings("deprecation")
	protected boolean checkRun(String packageName)
	{
		ActivityManager activityManager = (ActivityManager)ctx.getSystemService(Context.ACTIVITY_SERVICE);
		PackageManager packageManager = ctx.getPackageManager();
		try{
			// Reads up to 64 recent tasks, resolves each base intent to its activity and compares
			// that package without case; tasks whose intent does not resolve are skipped. Without
			// GET_TASKS, the SecurityException path logs, shows a toast and returns false.
			List<ActivityManager.RecentTaskInfo> list = activityManager.getRecentTasks(64, 0);
			Iterator iterator = list.iterator();
			while (true){
				if (!iterator.hasNext())
					return false;
				ActivityManager.RecentTaskInfo taskInfo = (ActivityManager.RecentTaskInfo)iterator.next();
				ResolveInfo resolveInfo = packageManager.resolveActivity(taskInfo.baseIntent, 0);
				if (resolveInfo == null)
					continue;
				String taskPackageName = resolveInfo.activityInfo.packageName;
				if (!taskPackageName.equalsIgnoreCase(packageName))
					continue;
				return true;
			}
		}catch (SecurityException e){
			Log.e("sdk", "权限缺失，请在AndroidManifest.xml中添加：android.permission.GET_TASKS");
			Log.e("sdk", "权限缺失，请在AndroidManifest.xml中添加：android.permission.GET_TASKS");
			Log.e("sdk", "权限缺失，请在AndroidManifest.xml中添加：android.permission.GET_TASKS");
			Log.e("sdk", "权限缺失，请在AndroidManifest.xml中添加：android.permission.GET_TASKS");
			Toast.makeText(ctx.getApplicationContext(), "权限缺失，请在AndroidManifest.xml中添加", Toast.LENGTH_LONG).show();

		}
		return false;
	}

	@Override
	public void run() {
		if (checkWhetherExists(packageName)) {
			finalcheckannounce();
			// Cancelling timer1 stops further install checks once the package exists. The current
			// run still finishes and hands over to the launch-polling timer below.
			timer1.cancel();
			final Timer timerNonUpApk1 = new Timer();
			//第一次延迟3秒，后来每隔10秒查看一次
			timerNonUpApk1.schedule(new TimerTask() {
				@Override
				public void run() {
					// The timer is cancelled on the first tick that finds the package in recent
					// tasks, whether or not a report was sent, so each instance reports at most
					// one activation.
					if (checkRun(packageName)) {
						SA s =new SA(ctx,"qumigridactan");
						long lastActTime =s.getLong("acts"+packageName+"acttime");
						SA s2 = new SA(ctx,"qumiads");
						int downloaded =s2.getInt("in"+packageName);
						if (downloaded==1) {
							// Example: if the last activation time was stored 4 seconds ago, 4000
							// < 10000 and no report is sent. The key is per package, so it is
							// shared across instances.
							if (System.currentTimeMillis()-lastActTime>=10000) {
								SA s1 =new SA(ctx,"qumiactan");
								// Records the time under the ad id in the separate "qumiactan"
								// store before reporting, whether or not the request later
								// succeeds.
								s1.putLong(myadid+"acttime", System.currentTimeMillis());
								announceact(Integer.valueOf(myadid), appName,packageName,mytrackid);

							}

						}
						timerNonUpApk1.cancel();
					}
				}
			}, 3000, 10000);

		}
	}
}
