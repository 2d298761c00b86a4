/*
 * Requests a verification code for the phone number entered in SetAccountActivity and stores the
 * returned randcode on the activity as identifyCode. run builds the URL and delegates to
 * parseSendCodeResponse. That method handles network and API errors itself by posting what = 5 or
 * 37 to the handler. A JSON failure is the only one that leaves it, rethrown as a server
 * NetworkException, which run then posts as what = 5.
 */
package com.ixletia.app;

import android.os.Message;

import com.ixletia.ad.AdApiException;
import com.ixletia.net.ApiClient;
import com.ixletia.net.NetworkException;
import com.ixletia.util.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;

class SendCodeRunnable implements Runnable
{
  SendCodeRunnable(SetAccountActivity activity)
  {
    this.activity = activity;
  }

  /**
   * Fetches the URL and, on a success state, parses data as a second JSON string to reach
   * randcode; an error state is handed to ApiClient.checkError.
   */
  void parseSendCodeResponse(String url) throws NetworkException
  {
    try
    {
      String response = ApiClient.fetch(url);
      JSONObject json = new JSONObject(response);
      String state = json.getString("state");
      if (state.equals("success"))
      {
        String data = json.getString("data");
        String randcode = new JSONObject(data).getString("randcode");
        // randcode must be a decimal integer string; e.g. "4821" is stored as 4821.
        this.activity.identifyCode = Integer.valueOf(randcode);
      }
      else if (state.equals("error"))
      {
        ApiClient.checkError(response);
      }
    }
    catch (JSONException e)
    {
      e.printStackTrace();
      // A NetworkException thrown here is not caught by the sibling clause below, so it propagates
      // to run.
      throw NetworkException.ofServer(e);
    }
    catch (NetworkException e)
    {
      e.printStackTrace();
      Message message = this.activity.handler.obtainMessage();
      message.what = 5;
      message.obj = e;
      this.activity.handler.sendMessage(message);
    }
    catch (AdApiException e)
    {
      DebugLog.debug("wz", "Code:" + e.getCode() + " message:" + e.getDetail());
      Message message = this.activity.handler.obtainMessage();
      message.what = 37;
      message.obj = e;
      this.activity.handler.sendMessage(message);
    }
  }

  public void run()
  {
    String url = ApiClient.buildUrl("http://node.api.example/api/net/login/send?", new SendCodeParams(this));
    DebugLog.debug("wz", "str=" + url);
    try
    {
      parseSendCodeResponse(url);
    }
    catch (NetworkException e)
    {
      e.printStackTrace();
      Message message = this.activity.handler.obtainMessage();
      message.what = 5;
      message.obj = e;
      this.activity.handler.sendMessage(message);
    }
  }

  final SetAccountActivity activity;
}
