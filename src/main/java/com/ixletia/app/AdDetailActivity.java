/*
 * Detail screen for one ad from the local ad table. onCreate binds the views and fills them from
 * the first row that matches the post_id extra, using AdManager.loadAdsById. Every onStart shows a
 * loading dialog and submits InstallCheckRunnable to the shared pool. dismissProgress is shared by
 * that start path and by onDestroy, and reportClick queues AdClickReportTask on the same pool.
 */
package com.ixletia.app;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixletia.ad.AdItem;
import com.ixletia.ad.AdManager;
import com.ixletia.image.SmartImageView;
import com.ixletia.ui.LoadingDialog;
import com.ixletia.update.AdInstallStore;
import com.ixletia.update.ThreadPool;
import com.ixletia.util.DebugLog;

import java.util.List;

public class AdDetailActivity extends Activity {
	private SmartImageView adImage;
	private TextView titleView;
	private Button installButton;
	private TextView pointsView;
	private TextView downloadsView;
	private SmartImageView bannerImage;
	private SmartImageView iconImage;
	private TextView descriptionView;
	private Button openButton;

	/**
	 * Built while bannerImage and iconImage are still null, so the array starts with two null
	 * slots that bindViews fills directly.
	 */
	private SmartImageView[] detailImages = { bannerImage, iconImage };
	String adId = "";

	private LinearLayout backButton;
	List adList = null;

	private LoadingDialog progressDialog;

	final Handler handler = new AdDetailHandler(this);


	/**
	 * Clearing the field makes repeated calls harmless, as when onStart runs again or onDestroy
	 * follows.
	 */
	final void dismissProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	private void bindViews() {
		adImage = (SmartImageView) findViewById(R.id.ad_image);
		titleView = (TextView) findViewById(R.id.ad_title);
		installButton = (Button) findViewById(R.id.btn_install);
		pointsView = (TextView) findViewById(R.id.points);
		downloadsView = (TextView) findViewById(R.id.downloads);
		detailImages[0] = (SmartImageView) findViewById(R.id.banner_image);
		detailImages[1] = (SmartImageView) findViewById(R.id.icon_image);
		descriptionView = (TextView) findViewById(R.id.description);
		openButton = (Button) findViewById(R.id.btn_open);
		backButton = (LinearLayout) findViewById(R.id.title_left_menu);
	}

	/**
	 * Does nothing when the extra is missing or no row matches. Only the first matching row is
	 * shown, and its main image comes from imageUrl when set, else from the bitmap.
	 */
	private void loadAdDetail() {
		adId = getIntent().getStringExtra("post_id");
		DebugLog.debug("wz", "AdId=" + adId);
		if (adId != null) {
			adList = AdManager.loadAdsById(adId);
			if(adList != null && !adList.isEmpty()) {
				DebugLog.debug("wz", ((AdItem) adList.get(0)).getAdName());
				DebugLog.debug("wz", ((AdItem) adList.get(0)).getDownloaded() + "");
				adImage.setBackgroundColor(Color.WHITE);
				if (((AdItem) adList.get(0)).getImageUrl() != null) {
					adImage.setImageUrl(((AdItem) adList.get(0)).getImageUrl());
				} else if (((AdItem) adList.get(0)).getBitmap() != null) {
					adImage.setImageBitmap(((AdItem) adList.get(0)).getBitmap());
				}
				// Each URL in imageUrls goes to the detail image slot with the same index.
				for (int j = 0; j < ((AdItem) adList.get(0)).getImageUrls().length; j++) {
					detailImages[j].setImageUrl(((AdItem) adList.get(0)).getImageUrls()[j]);
				}
				titleView.setText(((AdItem) adList.get(0)).getAdName());
				installButton.setText("+" + ((AdItem) adList.get(0)).getPoint() + getString(R.string.points));
				descriptionView.setText(((AdItem) adList.get(0)).getDescription());
				// Exchangeable points are point minus downloaded: point 100 and downloaded 70 show
				// 30.
				pointsView.setText(getString(R.string.exchPoints, ((AdItem) adList.get(0)).getPoint() - ((AdItem) adList.get(0)).getDownloaded()));
				downloadsView.setText(getString(R.string.downloads, ((AdItem) adList.get(0)).getDownloaded()));
				// Only logs the install state recorded for this package.
				DebugLog.debug("wz", new AdInstallStore(this).getState(((AdItem) adList.get(0)).getPackageName()) + "");
				openButton.setOnClickListener(new InstallClickListener(this));
				backButton.setOnClickListener(new ContentClickListener(this));
			}
			return;
		}

	}

	/**
	 * Runs on every onStart and first closes a dialog an earlier start left up. The check task goes
	 * to the shared pool only while that pool is not shut down.
	 */
	private void inquireAdState() {
		DebugLog.debug("wz", "inquireAdState()");
		dismissProgress();
		progressDialog = new LoadingDialog(this, R.style.loadingDialog);
		progressDialog.show();
		if (!ThreadPool.getExecutor().isShutdown()) {
			ThreadPool.getExecutor().execute(new InstallCheckRunnable(this));
		}
	}

	/**
	 * Skipped silently once the shared pool is shut down.
	 */
	protected void reportClick() {
		if (!ThreadPool.getExecutor().isShutdown()) {
			ThreadPool.getExecutor().execute(new AdClickReportTask(this));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ad_detail);
		bindViews();
		// loadAdDetail needs bindViews to run first, because it writes into the bound views.
		loadAdDetail();
	}

	@Override
	protected void onDestroy() {
		DebugLog.debug("wz", "onDestroy()" + this);
		// Closing the dialog here keeps it from outliving the activity window.
		dismissProgress();
		super.onDestroy();
	}

	@Override
	protected void onStart() {
		super.onStart();
		inquireAdState();
	}

}
