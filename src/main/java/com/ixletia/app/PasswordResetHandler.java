/*
 * Turns messages from the password workers and the countdown timer into UI changes on the password
 * screen. Code 1 ticks the resend countdown, 2 and 4 toast the message object, 3 reports success
 * and closes the screen, 5 shows a network error and 37 shows an API error.
 */
package com.ixletia.app;

import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.widget.Toast;

import com.ixletia.ad.AdApiException;
import com.ixletia.net.NetworkException;

class PasswordResetHandler extends Handler {
	final SetPasswardActivity activity;
	PasswordResetHandler(SetPasswardActivity activity)
	{
		this.activity=activity;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) { 
		case 1: 
			if(activity.countdown>0)
			{
				// The post-decrement shows the current value and then lowers it, so with countdown
				// 60 the text reads 60 and the field becomes 59.
				String tmp = ""+(activity.countdown--);
				activity.countdownText = "<font color='red'><b>"+tmp+"</b></font>秒后可重新获取";
			}
			else
			{
				//倒计时秒数为0的时候
				activity.countdownTimer.cancel();
				// At zero the timer is stopped and the send-code button is restored and made
				// clickable, so a new code can be requested.
				activity.countdownText = "<font color='red'><b>如果没有收到短信,请重新获取验证码";
				activity.sendCodeButton.setBackgroundResource(R.drawable.bt_vercode_state);
				activity.sendCodeButton.setClickable(true);
			}
			activity.countdownView.setText(Html.fromHtml(activity.countdownText)); 
			break;
		case 2:
			Toast.makeText(activity.getApplicationContext(), ""+msg.obj, Toast.LENGTH_LONG).show();
			break;
		case 3:
			Toast.makeText(activity.getApplicationContext(), "密码修改成功", Toast.LENGTH_LONG).show();
			activity.finish();
			break;
		case 4:
			Toast.makeText(activity.getApplicationContext(), ""+msg.obj, Toast.LENGTH_LONG).show();
			break;
		case 5:
			NetworkException ex = (NetworkException) msg.obj;
			ex.showToast(activity);
			break;
		case 37:
			AdApiException cex = (AdApiException) msg.obj;
			cex.showToast(activity);
			// API error code 100 sends the user to log in again and closes this screen.
			if(cex.getCode() == 100) {
				glApplication.relogin(activity);
				activity.finish();
			}
			break;
		}
		super.handleMessage(msg);
	}
}
