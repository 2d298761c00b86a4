/*
 * Loads the saved withdrawal accounts behind a loading dialog straight from onCreate. It shares
 * its fields, handler and dialog with LoadProfileRunnable, SetDrawHandler and the listeners.
 */
package com.ixletia.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ixletia.ui.LoadingDialog;
import com.ixletia.update.ThreadPool;

/**
 * Withdrawal accounts: LoadProfileRunnable fills the saved Alipay, Tenpay and QQ accounts, and
 * SetDrawSubmitListener saves them through user/accounts.
 */
public class SetDrawActivity extends Activity {
	EditText alipayField;
	EditText tenpayField;
	EditText qqField;
	private Button submitButton;
	private LinearLayout backButton;
	LoadingDialog progressDialog;

	final Handler handler = new SetDrawHandler(this);

	/**
	 * Nulls the field after dismissing, so later calls, including the one in onDestroy, do
	 * nothing.
	 */
	final void dismissProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	/**
	 * Only SetDrawDialogListener acts on confirm; cancel just closes the dialog.
	 */
	void goBack() {
		new AlertDialog.Builder(this).setMessage(R.string.account_leave_ask)
				.setPositiveButton(R.string.account_ok, new SetDrawDialogListener(this))
				.setNegativeButton(R.string.account_cancel, null).show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.set_draw_settings);
		alipayField = (EditText) findViewById(R.id.draw_alipay);
		tenpayField = (EditText) findViewById(R.id.draw_tenpay);
		qqField = (EditText) findViewById(R.id.draw_qq);
		submitButton = (Button) findViewById(R.id.draw_submit);
		backButton = (LinearLayout) findViewById(R.id.title_left_menu);

		submitButton.setOnClickListener(new SetDrawSubmitListener(this));
		backButton.setOnClickListener(new SetDrawBackClickListener(this));

		// The dialog is shown before the load is queued. If the executor is shut down, nothing is
		// queued and the dialog stays until onDestroy.
		progressDialog = new LoadingDialog(this, R.style.loadingDialog);
		progressDialog.show();
		if (!ThreadPool.getExecutor().isShutdown()) {
			ThreadPool.getExecutor().execute(new LoadProfileRunnable(this));
		}
	}

	@Override
	protected void onDestroy() {
		dismissProgress();
		super.onDestroy();
	}
}
