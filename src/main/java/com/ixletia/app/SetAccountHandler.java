/*
 * Applies account settings screen updates on the handler's thread, dispatching on message.what.
 * Type 1 advances the countdown. Types 2 and 4 show message.obj as a toast, and type 3 shows the
 * toast and closes the screen. For types 5 and 37 the exception in message.obj shows its own
 * toast, and an AdApiException with code 100 also triggers a relogin and closes the screen. After
 * every message, an open progress dialog is dismissed and cleared.
 */
package com.ixletia.app;

import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.widget.Toast;

import com.ixletia.ad.AdApiException;
import com.ixletia.net.NetworkException;

  class SetAccountHandler extends Handler
  {
    final SetAccountActivity activity;

    SetAccountHandler(SetAccountActivity setAccountActivity)
    {
      super();
      activity = setAccountActivity;
    }

    @Override
    public void handleMessage(Message message)
    {
      switch (message.what)
      {
      case 1:
        if (activity.countdownSeconds > 0)
        {
          // The value shown is the one before the decrement: 180 is shown while the field drops to
          // 179.
          int seconds = activity.countdownSeconds;
          activity.countdownSeconds = (seconds - 1);
          String secondsText = "" + seconds;
          activity.countdownHtml = ("<font color='red'><b>" + secondsText + "</b></font>秒后可重新获取");
        }
        else
        {
          activity.countdownTimer.cancel();
          activity.countdownHtml = "<font color='red'><b>如果没有收到短信,请重新获取验证码";
          activity.sendCodeButton.setBackgroundResource(R.drawable.btn_backgroud_right);
          activity.sendCodeButton.setClickable(true);
        }
        activity.countdownView.setText(Html.fromHtml(activity.countdownHtml));
        break;
      case 2:
        Toast.makeText(activity.getApplicationContext(), "" + message.obj, Toast.LENGTH_LONG).show();
        break;
      case 3:
        Toast.makeText(activity.getApplicationContext(), "" + message.obj, Toast.LENGTH_LONG).show();
        activity.finish();
        break;
      case 4:
        Toast.makeText(activity.getApplicationContext(), "" + message.obj, Toast.LENGTH_LONG).show();
        break;
      case 5:
        ((NetworkException)message.obj).showToast(activity);
        break;
      case 37:
        ((AdApiException)message.obj).showToast(activity);
        if (((AdApiException)message.obj).getCode() == 100)
        {
          glApplication.relogin(activity);
          activity.finish();
        }
        break;
      default:
        break;
      }
      // The field is set to null after dismissal, so later messages skip this step instead of
      // dismissing the dialog again.
      if (activity.progressDialog != null)
      {
        activity.progressDialog.dismiss();
        activity.progressDialog = null;
      }
      super.handleMessage(message);
    }
  }
