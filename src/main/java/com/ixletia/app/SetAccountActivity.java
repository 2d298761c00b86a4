/*
 * Holds the account form's fields, the code countdown state and a SetAccountHandler created on the
 * UI thread. The listeners and SendCodeRunnable read these package-private fields directly, and
 * SendCodeRunnable runs on the shared ThreadPool.
 */
package com.ixletia.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixletia.ui.LoadingDialog;
import com.ixletia.update.ThreadPool;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Account settings: binds a mobile (with an SMS code) and a nickname through user/set.
 */
public class SetAccountActivity extends Activity {
	EditText phoneField;
	EditText codeField;
	EditText nameField;
	Button sendCodeButton;
	TextView countdownView;
	private Button submitButton;
	private LinearLayout backButton;

	int countdownSeconds;
	String countdownHtml;
	Timer countdownTimer;
	TimerTask countdownTask;
	/**
	 * Boxed, so it is null until assigned, unlike the int code fields of the register and reset
	 * screens.
	 */
	Integer identifyCode;
	LoadingDialog progressDialog;

	final Handler handler = new SetAccountHandler(this);

	/**
	 * Queues SendCodeRunnable unless the shared executor is shut down, in which case nothing is
	 * sent.
	 */
	void startSendCode() {
		if (!ThreadPool.getExecutor().isShutdown()) {
			ThreadPool.getExecutor().execute(new SendCodeRunnable(this));
		}
	}

	/**
	 * Only SetAccountExitListener acts on confirm; cancel just closes the dialog.
	 */
	void goBack() {
		new AlertDialog.Builder(this).setMessage(R.string.account_leave_ask)
				.setPositiveButton(R.string.account_ok, new SetAccountExitListener(this))
				.setNegativeButton(R.string.account_cancel, null).show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.set_accounts_settings);
		phoneField = (EditText) findViewById(R.id.account_phone);
		codeField = (EditText) findViewById(R.id.account_code);
		nameField = (EditText) findViewById(R.id.account_name);
		sendCodeButton = (Button) findViewById(R.id.account_send_code);
		countdownView = (TextView) findViewById(R.id.account_countdown);
		submitButton = (Button) findViewById(R.id.account_submit);
		// The back control is the title bar's left menu layout, not a Button.
		backButton = (LinearLayout) findViewById(R.id.title_left_menu);

		sendCodeButton.setOnClickListener(new SetAccountSendCodeListener(this));
		submitButton.setOnClickListener(new SetAccountSubmitListener(this));
		backButton.setOnClickListener(new SetAccountBackClickListener(this));
	}

	@Override
	protected void onDestroy() {
		// Stops the countdown Timer and closes any loading dialog still showing, so neither
		// outlives the activity's window.
		if (countdownTimer != null) {
			countdownTimer.cancel();
		}
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
		super.onDestroy();
	}
}
