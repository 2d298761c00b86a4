/*
 * Asks the server to send a verification code to the entered mobile number. On a "success" state
 * it parses the nested "data" JSON and stores its "randcode" in the activity's mobileCode. A JSON
 * error is only logged, and the countdown keeps running. Any other failure sets the countdown to
 * 0, cancels the timer and posts message type 5 to the activity's handler.
 */
package com.ixletia.app;

import android.os.Message;

import com.ixletia.net.ApiClient;
import com.ixletia.util.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;

class SendCodeTask
  implements Runnable
{
  final RegistLaojin activity;

  SendCodeTask(RegistLaojin registActivity)
  {
    activity = registActivity;
  }

  @Override
  public void run()
  {
    String sendUrl = ApiClient.buildUrl("http://api.service.example/api/net/login/send?", new SendCodeParamsMap(this));
    DebugLog.debug("wz", "str=" + sendUrl);
    try
    {
      String response = ApiClient.fetch(sendUrl);
      DebugLog.debug("wz", "response=" + response);
      JSONObject result = new JSONObject(response);
      String state = result.getString("state");
      if (state.equals("success"))
      {
        String dataText = result.getString("data");
        JSONObject data = new JSONObject(dataText);
        String code = data.getString("randcode");
        DebugLog.debug("regis", "mcode received");
        // A non-numeric code makes Integer.valueOf throw NumberFormatException, which goes to the
        // general catch.
        activity.mobileCode = Integer.valueOf(code);
      }
    }
    catch (JSONException jsonException)
    {
      DebugLog.debug("e1", "e1");
      jsonException.printStackTrace();
      return;
    }
    catch (Exception exception)
    {
      DebugLog.debug("e2", "e2");
      exception.printStackTrace();
      // Zeroing the seconds and cancelling the timer stop the countdown, so no further ticks are
      // posted.
      activity.countdownSeconds = 0;
      activity.countdownTimer.cancel();
      Message message = new Message();
      message.what = 5;
      activity.handler.sendMessage(message);
    }
  }
}
