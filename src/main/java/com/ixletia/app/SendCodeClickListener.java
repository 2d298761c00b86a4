/*
 * Starts the verification code flow when the send button is clicked with a valid mobile number. It
 * resets the countdown to 180 seconds, starts a Timer that runs CountdownTask every second after a
 * one-second delay, disables the send button, and asks the activity to send the code. An empty or
 * invalid number only shows a toast.
 */
package com.ixletia.app;

import android.view.View;
import android.widget.Toast;

import com.ixletia.util.InputValidator;

import java.util.Timer;

 class  SendCodeClickListener
   implements View.OnClickListener
 {
   final RegistLaojin activity;

	 SendCodeClickListener(RegistLaojin registActivity)
   {
     activity = registActivity;
   }

   @Override
   public void onClick(View view)
   {
     if ((activity.mobileInput.getText().toString().length() != 0) && (InputValidator.isMobile(activity.mobileInput.getText().toString())))
     {
        activity.countdownSeconds = 180;
        activity. countdownView.setText("");
        activity. countdownView.setVisibility(View.VISIBLE);
        // A new Timer is made on each accepted click. The button is made unclickable below, so the
        // button cannot start a second timer until it is re-enabled.
        activity.countdownTimer = new Timer();
        activity.countdownTask = new CountdownTask(this);
        activity.countdownTimer.schedule(activity.countdownTask, 1000L, 1000L);
        activity.sendCodeButton.setBackgroundResource(R.drawable.btn_backgroud_unclickable_right);
        activity.sendCodeButton.setClickable(false);
        activity.startSendCode();
     }
     else
     {
       Toast.makeText(activity.getApplicationContext(), "请填写手机号码", Toast.LENGTH_LONG).show();
     }
   }
 }
