/*
 * Shares its form fields, countdown state and a PasswordResetHandler made on the UI thread with
 * PasswordSendCodeClickListener, PasswordCountdownTask, SendCodeRequest and
 * ResetPasswordClickListener. These read the package-private fields directly.
 */
package com.ixletia.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixletia.update.ThreadPool;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Password reset: send code (PasswordSendCodeClickListener, the countdown shows in countdownView), then the new
 * password (ResetPasswordClickListener, login/findpassword). The back button
 * (PasswordBackClickListener) asks before leaving.
 */
public class SetPasswardActivity extends Activity {
	EditText phoneInput;
	EditText codeInput;
	EditText newPasswordInput;
	EditText confirmPasswordInput;
	Button sendCodeButton;
	TextView countdownView;
	private Button resetButton;
	private Button backButton;

	/**
	 * Seconds left; PasswordSendCodeClickListener sets it to 180 each time a code is requested.
	 */
	int countdown;
	String countdownText;
	/**
	 * PasswordSendCodeClickListener creates a new Timer and task for each code request; onDestroy
	 * cancels the Timer.
	 */
	Timer countdownTimer;
	TimerTask countdownTask;
	int identifyCode;

	/**
	 * PasswordCountdownTask sends what 1 here from the Timer thread once a second.
	 */
	final Handler handler = new PasswordResetHandler(this);

	/**
	 * Runs SendCodeRequest on the shared pool after the countdown has started; nothing is sent
	 * once the executor is shut down.
	 */
	void requestCode() {
		if (!ThreadPool.getExecutor().isShutdown()) {
			ThreadPool.getExecutor().execute(new SendCodeRequest(this));
		}
	}

	/**
	 * FinishDialogClickListener handles the positive answer; the negative one only closes the
	 * dialog.
	 */
	void goBack() {
		new AlertDialog.Builder(this).setMessage(R.string.login_leave_ask)
				.setPositiveButton(R.string.login_ok, new FinishDialogClickListener(this))
				.setNegativeButton(R.string.login_cancel, null).show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.set_passward_activity);
		phoneInput = (EditText) findViewById(R.id.passward_phone);
		codeInput = (EditText) findViewById(R.id.passward_code);
		newPasswordInput = (EditText) findViewById(R.id.new_passward);
		confirmPasswordInput = (EditText) findViewById(R.id.repeat_passward);
		sendCodeButton = (Button) findViewById(R.id.passward_send_code);
		countdownView = (TextView) findViewById(R.id.passward_countdown);
		resetButton = (Button) findViewById(R.id.passward_submit);
		backButton = (Button) findViewById(R.id.passward_back);

		sendCodeButton.setOnClickListener(new PasswordSendCodeClickListener(this));
		resetButton.setOnClickListener(new ResetPasswordClickListener(this));
		backButton.setOnClickListener(new PasswordBackClickListener(this));
	}

	@Override
	protected void onDestroy() {
		// Stops further ticks after the screen is destroyed; what-1 messages already queued are
		// not removed here.
		if (countdownTimer != null) {
			countdownTimer.cancel();
		}
		super.onDestroy();
	}
}
