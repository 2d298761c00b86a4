/*
 * Keeps the register form's views and countdown state in package-private fields that its
 * listeners, tasks and RegisterHandler read directly. Network work runs on the shared ThreadPool,
 * and results come back through handler.
 */
package com.ixletia.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixletia.ui.LoadingDialog;
import com.ixletia.update.ThreadPool;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Register screen: send code (SendCodeClickListener, the countdown shows in countdownView), register
 * (RegisterValidationListener), then logs in by itself (AutoLoginTask). The back button
 * (RegistBackClickListener) asks before leaving.
 */
public class RegistLaojin extends Activity {
	EditText mobileInput;
	EditText codeInput;
	EditText passwordInput;
	EditText confirmInput;
	Button sendCodeButton;
	TextView countdownView;
	private Button registerButton;
	private Button backButton;

	int countdownSeconds;
	String countdownHtml;
	Timer countdownTimer;
	TimerTask countdownTask;
	int mobileCode;
	LoadingDialog progressDialog;

	/**
	 * Created with the activity on the UI thread, so messages that pool tasks and timers send here
	 * are handled on that thread.
	 */
	final Handler handler = new RegisterHandler(this);

	/**
	 * Does nothing once the shared executor is shut down; no code request is made and no error is
	 * shown.
	 */
	void startSendCode() {
		if (!ThreadPool.getExecutor().isShutdown()) {
			ThreadPool.getExecutor().execute(new SendCodeTask(this));
		}
	}

	/**
	 * Shows the loading dialog before AutoLoginTask is queued, and keeps it in progressDialog so
	 * it can be dismissed later.
	 */
	void startAutoLogin() {
		progressDialog = new LoadingDialog(this, R.style.loadingDialog);
		progressDialog.show();
		if (!ThreadPool.getExecutor().isShutdown()) {
			ThreadPool.getExecutor().execute(new AutoLoginTask(this));
		}
	}

	/**
	 * Only the positive button's RegistExitListener acts; with a null listener the negative button
	 * just closes the dialog.
	 */
	void goBack() {
		new AlertDialog.Builder(this).setMessage(R.string.login_leave_ask)
				.setPositiveButton(R.string.login_ok, new RegistExitListener(this))
				.setNegativeButton(R.string.login_cancel, null).show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.regist_activity);
		mobileInput = (EditText) findViewById(R.id.regist_mobile);
		codeInput = (EditText) findViewById(R.id.regist_code);
		passwordInput = (EditText) findViewById(R.id.regist_password);
		confirmInput = (EditText) findViewById(R.id.regist_confirm);
		sendCodeButton = (Button) findViewById(R.id.regist_send_code);
		countdownView = (TextView) findViewById(R.id.regist_countdown);
		registerButton = (Button) findViewById(R.id.regist_submit);
		backButton = (Button) findViewById(R.id.regist_back);

		// Listeners get this activity and reach its fields directly, so the views above must be
		// bound before any click can arrive.
		sendCodeButton.setOnClickListener(new SendCodeClickListener(this));
		registerButton.setOnClickListener(new RegisterValidationListener(this));
		backButton.setOnClickListener(new RegistBackClickListener(this));
	}

	@Override
	protected void onDestroy() {
		// The null check covers a screen where no countdown Timer was ever created; cancelling
		// stops further ticks once the screen is gone.
		if (countdownTimer != null) {
			countdownTimer.cancel();
		}
		super.onDestroy();
	}
}
