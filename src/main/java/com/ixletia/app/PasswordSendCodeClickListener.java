/*
 * Starts a password reset code request. It checks the phone field, starts a 180-second countdown
 * that PasswordCountdownTask ticks, greys out and disables the send button, and then calls
 * requestCode.
 */
package com.ixletia.app;

import android.view.View;
import android.widget.Toast;

import com.ixletia.util.InputValidator;

import java.util.Timer;

class PasswordSendCodeClickListener implements android.view.View.OnClickListener {
	final SetPasswardActivity activity;
	PasswordSendCodeClickListener(SetPasswardActivity activity)
	{
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		// Ends with a toast, and nothing is scheduled or sent, when the phone text is null or
		// InputValidator.isMobile rejects it.
		if (activity.phoneInput.getText() == null || InputValidator.isMobile(activity.phoneInput.getText().toString())==false) {
			Toast.makeText(activity.getApplicationContext(), "请填写手机号码", Toast.LENGTH_LONG).show();
			return;
		}
		//开始倒计时
		activity.countdown = 180;
		activity.countdownView.setText("");
		activity.countdownView.setVisibility(View.VISIBLE);
		activity.countdownTimer = new Timer();
		activity.countdownTask = new PasswordCountdownTask(this);
		// The first tick comes after one second and then one each second. The Timer and the task
		// are kept on the activity so onDestroy can cancel them.
		activity.countdownTimer.schedule(activity.countdownTask, 1000, 1000);

		activity.sendCodeButton.setBackgroundResource(R.drawable.bt_vercode_gray_state);
		activity.sendCodeButton.setClickable(false);

		//调用API
		activity.requestCode();
	}
}
