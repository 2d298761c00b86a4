/*
 * Applies feedback results on the handler's thread. what = 1 shows a success toast and finishes, 5
 * and 37 show the exception's toast, and API code 100 also triggers relogin and closes the screen.
 * Whatever the code, it then dismisses and clears the progress dialog.
 */
package com.ixletia.app;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.ixletia.ad.AdApiException;
import com.ixletia.net.NetworkException;

class SetFeedbackHandler extends Handler
{
  SetFeedbackHandler(SetFeedbackActivity activity)
  {
    this.activity = activity;
  }

  public void handleMessage(Message msg)
  {
    switch (msg.what)
    {
    case 1:
      Toast.makeText(activity.getApplicationContext(), "提交成功", Toast.LENGTH_LONG).show();
      activity.finish();
      break;
    case 5:
      ((NetworkException)msg.obj).showToast(activity);
      break;
    case 37:
      ((AdApiException)msg.obj).showToast(activity);
      if (((AdApiException)msg.obj).getCode() == 100)
      {
        glApplication.relogin(activity);
        activity.finish();
      }
      break;
    default:
      break;
    }
    // The dialog is cleared after dismissal, so the null check lets a later message pass without
    // touching it.
    if (activity.progressDialog != null)
    {
      activity.progressDialog.dismiss();
      activity.progressDialog = null;
    }
    super.handleMessage(msg);
  }

  final SetFeedbackActivity activity;
}
