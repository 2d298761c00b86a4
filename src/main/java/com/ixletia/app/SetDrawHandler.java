/*
 * Applies the results posted by the SetDraw worker runnables on the handler's thread. what = 1
 * reports success and closes the screen, 5 and 37 show the exception's toast, and 6 fills the
 * three account fields from the profile map. Other codes change nothing. Every message ends by
 * dismissing the progress dialog.
 */
package com.ixletia.app;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.ixletia.ad.AdApiException;
import com.ixletia.net.NetworkException;

import java.util.HashMap;

class SetDrawHandler extends Handler
{
  SetDrawHandler(SetDrawActivity activity)
  {
    this.activity = activity;
  }

  public void handleMessage(Message msg)
  {
    switch (msg.what)
    {
    case 1:
      Toast.makeText(this.activity.getApplicationContext(), "设置成功", Toast.LENGTH_LONG).show();
      this.activity.finish();
      break;
    case 5:
      ((NetworkException)msg.obj).showToast(this.activity);
      break;
    case 6:
      HashMap accounts = (HashMap)msg.obj;
      this.activity.alipayField.setText((CharSequence)accounts.get("alipay"));
      this.activity.tenpayField.setText((CharSequence)accounts.get("tenpay"));
      this.activity.qqField.setText((CharSequence)accounts.get("qq"));
      break;
    case 37:
      ((AdApiException)msg.obj).showToast(this.activity);
      // API error code 100 sends the user to log in again and also closes this screen.
      if (((AdApiException)msg.obj).getCode() == 100)
      {
        glApplication.relogin(this.activity);
        this.activity.finish();
      }
      break;
    default:
      break;
    }
    // This runs after the switch for every code, including 0 from parse failures, so any reply
    // closes the dialog.
    this.activity.dismissProgress();
    super.handleMessage(msg);
  }

  final SetDrawActivity activity;
}
