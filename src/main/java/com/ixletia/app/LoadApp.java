/*
 * Splash screen that waits for two events before opening StartApp: a fade-in animation and an
 * update check. Both flags start false. startIfReady launches StartApp and finishes this activity
 * only once both flags are true.
 */
package com.ixletia.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;

import com.ixletia.net.ApiClient;
import com.ixletia.util.DebugLog;
import com.ixletia.update.ThreadPool;
import com.ixletia.update.UpdateListener;
import com.ixletia.update.UpdateManager;

public class LoadApp extends Activity {

	boolean animationDone = false;
	boolean dataReady = false;
	
	UpdateListener loadCallback = new LoadUpdateListener(this);

	/**
	 * If this is called after each flag is set, only the later call navigates; with the animation
	 * done but data not ready, it does nothing.
	 */
	final void startIfReady() {
		if (animationDone && dataReady) {
			Intent intent = new Intent(LoadApp.this, StartApp.class);
			this.startActivity(intent);
			this.finish();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View contentView = View.inflate(this, R.layout.load_activity, null);
		setContentView(contentView);

		// Both instances are discarded right away; other activities reach the executor through the
		// static ThreadPool.getExecutor().
		new ThreadPool(this);
		new ApiClient(this);
		
		glApplication.appState = new AppState();
		
		DebugLog.log("wz", "LoadApp onCreate()");

		UpdateManager.getInstance().checkUpdate(this, false, loadCallback, 5);

		// 添加动画效果
		animationDone = false;
		dataReady = false;
		// Fades the whole inflated layout from 30% to full opacity over 2000 ms.
		AlphaAnimation aa = new AlphaAnimation(0.3f, 1.0f);
		aa.setDuration(2000);
		contentView.startAnimation(aa);
		aa.setAnimationListener(new AnimationEndListener(this));
	}

	@Override
	protected void onDestroy() {
		DebugLog.log("wz", "loadapp ondestroy()");
		super.onDestroy();
	}
}
