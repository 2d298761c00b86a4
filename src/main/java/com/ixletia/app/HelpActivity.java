package com.ixletia.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixletia.ui.LoadingDialog;
import com.ixletia.update.ThreadPool;

/**
 * Help screen whose content HelpLoader fetches in the background behind a loading dialog and hands
 * to showHelp on the main thread: each entry's title and body in one text view.
 */
public class HelpActivity extends Activity {

	private LoadingDialog progressDialog;

	private LinearLayout backButton;
	private TextView titleView;
	private TextView contentView;

	private void loadHelp() {
		progressDialog = new LoadingDialog(this, R.style.loadingDialog);
		progressDialog.show();
		if (!ThreadPool.getExecutor().isShutdown()) {
			ThreadPool.getExecutor().execute(new HelpLoader(this));
		}
	}

	private void dismissProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	/** Closes the loading dialog; content is null when the load failed. */
	final void showHelp(String content) {
		dismissProgress();
		if (content != null) {
			contentView.setText(content);
		}
	}

	private void setupContent() {
		// The title is a fixed string rather than a resource, so it does not follow the device
		// language.
		titleView.setText("教你赚钱");
		backButton.setOnClickListener(new HelpCloseListener(this));
	}

	private void bindViews() {
		backButton = (LinearLayout) findViewById(R.id.title_left_menu);
		titleView = (TextView) findViewById(R.id.title_center_text);
		contentView = (TextView) findViewById(R.id.help_content);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.help);
		bindViews();
		setupContent();
		loadHelp();
	}

	@Override
	protected void onDestroy() {
		// Dismissing here keeps the dialog from outliving the activity window.
		dismissProgress();
		super.onDestroy();
	}

	/**
	 * This and the lifecycle overrides below only call the superclass and change no behaviour.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

}
