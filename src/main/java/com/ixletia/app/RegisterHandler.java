/*
 * Applies registration screen updates on the handler's thread, dispatching on message.what. Type 1
 * is a countdown tick. Types 2 and 4 show message.obj as a long toast. Type 3 shows the toast and
 * then starts auto login. Type 5 shows a fixed failure toast. Other types are ignored.
 */
package com.ixletia.app;

import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.widget.Toast;

  class RegisterHandler extends Handler
  {
    final RegistLaojin activity;

    RegisterHandler(RegistLaojin registActivity)
    {
      super();
      activity = registActivity;
    }

    @Override
    public void handleMessage(Message message)
    {
      switch (message.what)
      {
      case 1:
        // The number shown is the value before the decrement: at 180 the view shows 180 and the
        // field drops to 179. Once the field reaches 0, the next tick cancels the timer and makes
        // the send button clickable again.
        if (activity.countdownSeconds > 0)
        {
          int seconds = activity.countdownSeconds;
          activity.countdownSeconds = (seconds - 1);
          String secondsText = "" + seconds;
          activity.countdownHtml = ("<font color='red'><b>" + secondsText + "</b></font>秒后可重新获取");
        }
        else
        {
          activity.countdownTimer.cancel();
          activity.countdownHtml = "<font color='red'><b>重新获取验证码";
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
        activity.startAutoLogin();
        break;
      case 4:
        Toast.makeText(activity.getApplicationContext(), "" + message.obj, Toast.LENGTH_LONG).show();
        break;
      case 5:
        Toast.makeText(activity.getApplicationContext(), "获取验证码失败,请检查网络是否连接，重新获取", Toast.LENGTH_LONG).show();
        break;
      default:
        break;
      }
      super.handleMessage(message);
    }
  }
