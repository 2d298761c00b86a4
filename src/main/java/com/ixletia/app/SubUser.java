/*
 * Shows referral figures loaded off the UI thread. onCreate shows a loading dialog and queues
 * SubUserInfoLoader on the shared pool. The fields above are the state shared by that loader,
 * SubUserHandler and uiUpdater.
 */
package com.ixletia.app;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixletia.ui.LoadingDialog;
import com.ixletia.update.ThreadPool;

/**
 * Referral: SubUserInfoLoader reads the offline package link, count, points, award text and
 * rates, SubUserUiUpdater shows them, and share (clickable once loaded) sends the link.
 */
public class SubUser extends Activity {
	/**
	 * Starts as an empty string rather than null; the other strings stay null until something
	 * assigns them.
	 */
	String offlinePackage = "";
	int offlineNum;
	int offlinePoint;
	String awardDescription;
	String royaltyRate;
	String levelRate;

	Button shareButton;
	private LinearLayout backButton;
	TextView offlineNumView;
	TextView pointView;
	TextView packageLink;
	TextView awardView;
	TextView royaltyView;
	TextView levelView;
	private LoadingDialog progressDialog;

	final Handler handler = new SubUserHandler(this);
	Runnable uiUpdater = new SubUserUiUpdater(this);

	/**
	 * Clears the field after dismissing, so a call from onDestroy after an earlier dismissal does
	 * nothing.
	 */
	final void dismissProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mysubs);
		shareButton = (Button) findViewById(R.id.sub_share);
		backButton = (LinearLayout) findViewById(R.id.title_left_menu);
		offlineNumView = (TextView) findViewById(R.id.sub_num);
		pointView = (TextView) findViewById(R.id.sub_point);
		packageLink = (TextView) findViewById(R.id.sub_link);
		awardView = (TextView) findViewById(R.id.sub_award);
		royaltyView = (TextView) findViewById(R.id.sub_royalty);
		levelView = (TextView) findViewById(R.id.sub_level);

		shareButton.setOnClickListener(new ShareClickListener(this));
		// The loader makes it clickable once the link is known.
		shareButton.setClickable(false);
		backButton.setOnClickListener(new CloseClickListener(this));

		// Shown before the loader is queued. If the executor is shut down, nothing loads and share
		// stays unclickable.
		progressDialog = new LoadingDialog(this, R.style.loadingDialog);
		progressDialog.show();
		if (!ThreadPool.getExecutor().isShutdown()) {
			ThreadPool.getExecutor().execute(new SubUserInfoLoader(this));
		}
	}

	@Override
	protected void onDestroy() {
		// Closes a dialog that is still open when the screen goes away, for example when the user
		// leaves before loading ends.
		dismissProgress();
		super.onDestroy();
	}
}
