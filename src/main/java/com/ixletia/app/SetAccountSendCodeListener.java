/*
 * Handles the send-code button. For a non-empty phone number that passes isMobile, it starts a
 * 180-second countdown that ticks every second, disables the button, shows a loading dialog and
 * asks the activity to request the code. Otherwise it shows a toast and changes nothing.
 */
package com.ixletia.app;

import android.view.View;
import android.widget.Toast;

import com.ixletia.ui.LoadingDialog;
import com.ixletia.util.InputValidator;

import java.util.Timer;

class SetAccountSendCodeListener implements View.OnClickListener
{
  SetAccountSendCodeListener(SetAccountActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    if ((this.activity.phoneField.getText().toString().length() != 0) && (InputValidator.isMobile(this.activity.phoneField.getText().toString())))
    {
      // The count is reset before the timer starts; CodeCountdownTask first fires after one second
      // and then once per second.
      this.activity.countdownSeconds = 180;
      this.activity.countdownView.setText("");
      this.activity.countdownView.setVisibility(View.VISIBLE);
      // A new Timer and task are created on each accepted click, and the button is made
      // unclickable just below.
      this.activity.countdownTimer = new Timer();
      this.activity.countdownTask = new CodeCountdownTask(this);
      this.activity.countdownTimer.schedule(this.activity.countdownTask, 1000L, 1000L);
      this.activity.sendCodeButton.setBackgroundResource(R.drawable.regis_get_checked);
      this.activity.sendCodeButton.setClickable(false);
      this.activity.progressDialog = new LoadingDialog(this.activity, R.style.mFullHeightDialog);
      this.activity.progressDialog.show();
      this.activity.startSendCode();
    }
    else
    {
      Toast.makeText(this.activity.getApplicationContext(), "请填写手机号码", Toast.LENGTH_LONG).show();
    }
  }

  final SetAccountActivity activity;
}
