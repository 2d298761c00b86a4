/*
 * Downloads an advertised APK on its own thread, shows progress in a notification and then hands
 * the file to the system installer. The constructor picks the save directory and posts a preparing
 * notification whose id is the ad id, so later updates replace it. run starts a one-second timer
 * that reads the shared progress field and posts messages to DAhandler: 0 for progress, 1 for
 * done, 2 for failed. It streams the HTTP body to disk, reports the download through onDownSucc,
 * then calls down, which launches the installer and either reports the install at once or
 * schedules ZDYBtak to watch for it.
 */
package com.valneno.sdkoffer;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.sdk.util.DebugLog;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;

public class ZDYDown extends Thread {
	String appName,appIdDown;
	Notification notification;
	PendingIntent contentIntent;
	NotificationManager notificationManager;
	private PendingIntent baseIntent;
	private Notification baseNotification;
	private String mPackagenamed,trackId;
	private String apkUrl;
	Context context;
	private String displayAdURLParams;
	int progress;

	private ZDYQmmt qumethod;
	
	
	/**
	 * Must be constructed on a thread with a Looper, because the mainHandler and DAhandler fields
	 * use the no-argument Handler constructor during construction and bind to that thread. appId
	 * doubles as the notification id.
	 */
	public ZDYDown(Context context, String apkUrl,int appId, String downloadingname,
			String packagename, String trackid,Notification not,PendingIntent contentInt) {
		this.apkUrl = apkUrl;
		this.appIdDown=appId+"";
		this.displayAdURLParams = Bota.getURLParamsZDY();
		this.progress=0;
		qumethod = new ZDYQmmt();
		appName=downloadingname;
		mPackagenamed=packagename;
		this.context=context;
		trackId=trackid;
		this.notification=not;
		this.contentIntent=contentInt;

		// Files go to the external storage root when it is mounted, and otherwise to the app's
		// files directory. openApk, DAhandler and run all rebuild the same
		// filesavepath/appName.apk path, so appName also names the file.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			filesavepath = Environment.getExternalStorageDirectory().getAbsolutePath();
		} else {
			filesavepath = context.getFilesDir().getPath();
		}

		baseNotification = new Notification();
		baseNotification.icon = android.R.drawable.stat_sys_download_done;
		baseNotification.tickerText = "下载";
		Intent baseIntent1 = new Intent();
		baseIntent1.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		baseIntent = PendingIntent.getActivity(context, 0, baseIntent1, 0);
		notificationManager = (NotificationManager) context. 
				getSystemService(Context.NOTIFICATION_SERVICE);  
		baseNotification.setLatestEventInfo(context, "准备下载", "接收数据中,即将下载" + appName, baseIntent);
		notificationManager.notify(Integer.valueOf(appIdDown).intValue(), baseNotification);
	}
	
	/** 记录下载完成并打开apk  */
	private void down(){
		// Writes the "in"+package flag of 1 to the "qumiads" store after the installer is
		// launched. ZDYBtak needs that flag before reporting an activation, and its first check
		// runs 10 seconds after scheduling.
		SA s = new SA(context,"qumiAppStats");
		s.putLong(mPackagenamed+"dFinishTime", System.currentTimeMillis());
		openApk();  // 打开apk
		SA s2 = new SA(context,"qumiads");
		s2.putInt("in"+mPackagenamed, 1);
	}
	/** 下载成功了   */
	private void onDownSucc() {
		// Records the finish time and stores the ad id under "grid"+package through BS before
		// sending the download report. A failed request is only printed, so run continues to down
		// either way.
		SA s = new SA(context,"qumiAppStats_zdy");
		s.putLong(appName+"dFinishTime_zdy", System.currentTimeMillis());
		new BS(context, "qumigridid").putValue("grid"+mPackagenamed, appIdDown);
		try {
			String response = null;
			String urlStr = "http://stats.example/api/sdk/cloud/stat/downloaded?";
			String urlParams = displayAdURLParams + "&ad_id=" + appIdDown + "&track_id="+trackId+"&from=wallboard" + "&";
			response = Bsce.connectToURL(urlStr, urlParams);
			DebugLog.print("duijie", "下载："+response);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	private void openApk(){
		Intent intent = new Intent(); 
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		intent.setAction(Intent.ACTION_VIEW);   
		intent.setDataAndType(Uri.fromFile(new File(filesavepath + File.separator+ appName+ ".apk")),
				"application/vnd.android.package-archive");  
		context.startActivity(intent);
		// If the package is already present, the install report goes out immediately. Otherwise
		// ZDYBtak polls first after 10 seconds and then every 20 seconds, until the package
		// appears and it cancels timer1.
		if (ZDYQmmt.checkWhetherExists(context,mPackagenamed)) {
			qumethod.announceInstalledT(appIdDown,trackId);
		}else {

			timer1=new Timer();
			timer1.schedule(new ZDYBtak
					(context,appName,appIdDown,trackId,timer1,mPackagenamed),10000,20000);
		}

	}


	private Timer timer1;
	
	Timer timerDownLoadThread = new Timer();
	boolean tmpCount = true;

	Handler mainHandler = new Handler(); 
	/**
	 * Runs on the Looper captured at construction. Every case reuses the notification id taken
	 * from the ad id, so each message overwrites the same entry.
	 */
	Handler DAhandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				notification.setLatestEventInfo(context, "正在下载 " + appName + ".apk",
						"下载已经完成:" + progress + "%",contentIntent);

				notificationManager.notify(Integer.valueOf(appIdDown).intValue(), notification);
				break;
			case 2:
				notification.setLatestEventInfo(context, "下载失败 " + appName + ".apk",
						"下载已经完成:" + progress + "%",contentIntent);
				notificationManager.notify(Integer.valueOf(appIdDown).intValue(), notification);
				break;
			// On completion, the content intent is replaced with one that opens the downloaded
			// file in the package installer, so tapping the notification starts the install.
			case 1:
				Intent intent2 = new Intent(); 
				intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent2.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				intent2.setAction(Intent.ACTION_VIEW);   
				intent2.setDataAndType(Uri.fromFile(new File(filesavepath + File.separator+ appName + ".apk")),
						"application/vnd.android.package-archive");  

				intent2.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				contentIntent = PendingIntent.getActivity(context, 0, intent2, 0);
				notification.setLatestEventInfo(context, "下载完成 "+ appName + ".apk", "下载已经完成:" + progress + "%",contentIntent);
				notificationManager.notify(Integer.valueOf(appIdDown).intValue(), notification);
			}
		}
	};


	
	
	String filesavepath = "";
	final Runnable mMakeNotice = new Runnable() {
		@Override
		public void run() {
			Toast.makeText(context, "应用已经开始下载", Toast.LENGTH_LONG).show();
		}
	};

	@Override
	public void run() {
		mainHandler.post(mMakeNotice);  
		// Fires at once and then every second on the Timer thread, reading the progress that the
		// download loop writes. When it sees 100, it cancels itself and sends message 1 for the
		// completed notification.
		timerDownLoadThread.schedule(new TimerTask() {
			@Override
			public void run() {
				Message  m = new Message();
				m.what = 0;

				if (tmpCount) {
					tmpCount = false;
					m.obj = progress + "..";
				}else{
					tmpCount = true;
					m.obj = progress + "...";
				}
				DAhandler.sendMessage(m);
				if (progress == 100) {
					m.what = 1;
					timerDownLoadThread.cancel();
					DAhandler.sendEmptyMessage(1);
				}

			}
		}, 0, 1000);

		// Marks the app as started in "qumiAppStats" and stores its start time before the request
		// is made.
		SA s = new SA(context,"qumiAppStats");
		s.putInt(""+appName,1);
		s.putLong(appName+"dStart", System.currentTimeMillis());

		HttpClient httpClient = new DefaultHttpClient();
		HttpGet httpGet = new HttpGet(apkUrl);
		FileOutputStream fos = null;
		try {
			// 执行请求，获得响应实例
			HttpResponse httpResponse = httpClient.execute(httpGet);
			// A non-200 status becomes an HttpResponseException, a subtype of
			// ClientProtocolException, so it lands in the first catch and shows the failure
			// notification.
			if (httpResponse.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
				throw new HttpResponseException(httpResponse.getStatusLine().getStatusCode(), httpResponse.getStatusLine().getReasonPhrase());
			}
			// 使用getEntity方法获得返回结果
			HttpEntity httpEntity = httpResponse.getEntity();
			long total = httpEntity.getContentLength();
			InputStream in = httpEntity.getContent();

			if (in != null) {
				File file = new File(filesavepath + File.separator+ appName + ".apk");  
				if (!file.exists()){
					// Creates the app files directory when the target file is absent. It then
					// opens and closes appName.apk there in append mode with world read and write
					// flags, which creates the file without truncating it. The bytes themselves
					// are written through fos at the filesavepath location.
					new File(context.getFilesDir().getPath()).mkdirs();
				}
				context.openFileOutput(appName+".apk",
						Context.MODE_APPEND | Context.MODE_WORLD_READABLE | Context.MODE_WORLD_WRITEABLE).close();
				fos = new FileOutputStream(file);
				byte[] b = new byte[1024]; 
				int len = 0, process = 0;
				while ((len = in.read(b)) != -1) {
					fos.write(b, 0, len);     
					process += len;
					if (total > 0) {
						// Example: 512000 of 2048000 bytes gives 100.0 * 512000 / 2048000 = 25.
						// When the server sends no length, total is -1 and progress stays 0 until
						// it is set to 100 after the loop.
						progress = (int) (100.0F * process / total);
						if (progress<0) {

						}
					} 
				}
			}
			fos.flush();
			if (fos != null ) {
				fos.close();
			}
			// Setting 100 lets the timer post the completed notification. onDownSucc runs before
			// down, so the download report precedes the installer launch.
			progress=100;
			onDownSucc();
			down();
		} catch (ClientProtocolException e) {
			// The timer is stopped before message 2 so that no later progress tick overwrites the
			// failure notification.
			timerDownLoadThread.cancel();
			DAhandler.sendEmptyMessage(2);
		} catch (IOException e) {
			Log.i("IOException", "IOExceptiona upgrading");
			timerDownLoadThread.cancel();
			DAhandler.sendEmptyMessage(2);
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
				}
			}
			// Shutting down the connection manager releases the client's connections whether or
			// not the download succeeded.
			httpClient.getConnectionManager().shutdown();
		}
	}
}
