/*
 * Starts an advertised app download on request: downFrUrl reports the click, then starts a ZDYDown
 * thread unless a download with the same app name began within the last 50 seconds.
 */
package com.valneno.sdkoffer;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.sdk.util.DebugLog;

public class Zdown {

	private NotificationManager notificationManager;
	Context mContext;
	public Zdown(Context context) {
		this.mContext=context;
		notificationManager = (NotificationManager) mContext. 
				getSystemService(Context.NOTIFICATION_SERVICE);  
	}

	/**开始下载*/
	private void downFile(String adLink, String packagename, String adId, String appname,String trackid)
	{
		// Posts the preparing notification under the ad id, then records the start time that
		// downFrUrl checks. It builds ZDYDown on the calling thread, so ZDYDown's handlers bind to
		// that thread's Looper. adId must parse as an integer.
		Notification baseNotification;
		PendingIntent baseIntent;
		baseNotification = new Notification();
		baseNotification.icon = android.R.drawable.stat_sys_download_done;
		baseNotification.tickerText = "下载";
		Intent baseIntent1 = new Intent();
		baseIntent1.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		baseIntent = PendingIntent.getActivity(mContext, 0, baseIntent1, 0);
		baseNotification.setLatestEventInfo(mContext, "准备下载", "接收数据中,即将下载" + appname, baseIntent);
		notificationManager.notify(Integer.valueOf(adId).intValue(), baseNotification);
		
		SA s = new SA(mContext,"qumiAppStats_zdy");
		s.putInt(""+appname,1);
		s.putLong(appname+"dStart_zdy", System.currentTimeMillis());

		new ZDYDown(mContext,adLink,Integer.valueOf(adId),appname,packagename,trackid,
				baseNotification,baseIntent).start();
	   	   
		
	}


	public void downFrUrl(String url,String appname,String adId,String trackid,String appPkgName){
		// A null URL does nothing at all, not even the click report.
		if (url == null) {
		} else {
			try {
				String response = null;
				String displayAdURLParams = Bota.getURLParamsZDY();
				String urlStr = "http://stats.example/api/sdk/cloud/stat/clicked?";
				String urlParams = displayAdURLParams + "&ad_id=" + adId + "&track_id="+trackid+"&from=wallboard" + "&";
				// The click report is sent before the duplicate check, so repeated taps within 50
				// seconds are still reported. Request errors are printed and do not block the
				// download.
				response = Bsce.connectToURL(urlStr, urlParams);
				DebugLog.print("duijie", "点击："+response);
			} catch (Exception e) {
				e.printStackTrace();
			}
			SA s = new SA(mContext,"qumiAppStats_zdy");
			long startTime = s.getLong(appname+"dStart_zdy");

			// Example: a start 30 seconds ago gives 30000 ≤ 50000, so only a repeated-download log
			// line is written; a start 60 seconds ago begins a new download. A stored value of
			// 1111111111 skips the age test and downloads.
			if (startTime != 1111111111) {
				if (System.currentTimeMillis()-startTime>50000) {
					
					downFile(url,appPkgName,adId, appname,trackid);

				}else {
					DebugLog.print("duijie", "重复下载："+appname);
				}
			}else {
				downFile(url,appPkgName,adId, appname,trackid);
			 }
		}
	}
}
