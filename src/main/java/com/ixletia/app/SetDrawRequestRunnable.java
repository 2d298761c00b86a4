/*
 * Saves the withdrawal accounts on a worker thread and reports to SetDrawActivity's handler.
 * Success posts what = 1, which shows a toast and finishes the activity. Unparseable JSON posts
 * what = 0, which the handler uses only to dismiss the progress dialog. Network and API failures
 * post 5 and 37 with the exception.
 */
package com.ixletia.app;

import android.os.Message;

import com.ixletia.ad.AdApiException;
import com.ixletia.net.ApiClient;
import com.ixletia.net.NetworkException;
import com.ixletia.util.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;

class SetDrawRequestRunnable implements Runnable
{
  SetDrawRequestRunnable(SetDrawSubmitListener listener)
  {
    this.listener = listener;
  }

  public void run()
  {
    String url = ApiClient.buildUrl("http://node.api.example/api/net/user/accounts?", new SetDrawParams(this));
    DebugLog.debug("wz", "accounts url built");
    try
    {
      String respStr = ApiClient.fetch(url);
      DebugLog.debug("wz", "response=" + respStr);
      JSONObject json = new JSONObject(respStr);
      String status = json.getString("state");
      if (status.equals("success"))
      {
        // The value is unused; reading it only requires a data key, so a reply without one takes
        // the JSONException path.
        json.getString("data");
        Message message = this.listener.activity.handler.obtainMessage();
        message.what = 1;
        this.listener.activity.handler.sendMessage(message);
      }
      else if (status.equals("error"))
      {
        ApiClient.checkError(respStr);
      }
    }
    catch (JSONException e1) {
      e1.printStackTrace();
      Message message = this.listener.activity.handler.obtainMessage();
      this.listener.activity.handler.sendMessage(message);
    }
    catch (NetworkException e2) {
      e2.printStackTrace();
      Message message = this.listener.activity.handler.obtainMessage();
      message.what = 5;
      message.obj = e2;
      this.listener.activity.handler.sendMessage(message);
    }
    catch (AdApiException e3) {
      e3.printStackTrace();
      Message message = this.listener.activity.handler.obtainMessage();
      message.what = 37;
      message.obj = e3;
      this.listener.activity.handler.sendMessage(message);
    }
  }

  final SetDrawSubmitListener listener;
}
