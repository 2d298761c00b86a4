/*
 * Asks the server, on a worker thread, whether the ad shown by AdDetailActivity has been
 * installed, using AdIdParams for the query. The data object's installed field maps "no" to what =
 * 1 and "yes" to what = 2. Any other value, and any JSON parse failure, sends a message whose what
 * stays at obtainMessage's default of 0. Network failures go out as what = 5 and API errors from
 * ApiClient.checkError as what = 37, each with the exception in obj.
 */
package com.ixletia.app;

import android.os.Message;

import com.ixletia.ad.AdApiException;
import com.ixletia.net.ApiClient;
import com.ixletia.net.NetworkException;
import com.ixletia.util.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;

class InstallCheckRunnable implements Runnable
{
  InstallCheckRunnable(AdDetailActivity activity)
  {
    this.activity = activity;
  }

  public void run()
  {
    // The URL is built outside the try, so only the fetch and parsing below are covered by the
    // catch blocks.
    String url = ApiClient.buildUrl("http://node.api.example/api/net/install/get?", new AdIdParams(this));
    DebugLog.debug("wz", "str=" + url);
    try
    {
      String response = ApiClient.fetch(url);
      DebugLog.debug("wz", "response=" + response);
      JSONObject json = new JSONObject(response);
      String state = json.getString("state");
      if (state.equals("success"))
      {
        DebugLog.debug("wz", "success");
        // data arrives as a JSON string rather than a nested object, so it is parsed a second
        // time.
        JSONObject data = new JSONObject(json.getString("data"));
        String installed = data.getString("installed");
        if ((installed != null) && (installed.equals("no")))
        {
          DebugLog.debug("wz", "no");
          Message msg = this.activity.handler.obtainMessage();
          msg.what = 1;
          this.activity.handler.sendMessage(msg);
        }
        else if ((installed != null) && (installed.equals("yes")))
        {
          DebugLog.debug("wz", "yes");
          Message msg = this.activity.handler.obtainMessage();
          msg.what = 2;
          this.activity.handler.sendMessage(msg);
        }
        else
        {
          DebugLog.debug("wz", "不知道什么东西");
          Message msg = this.activity.handler.obtainMessage();
          // what is left at 0 here, so the handler receives a message carrying no result code.
          this.activity.handler.sendMessage(msg);
        }
      }
      else if (state.equals("error"))
      {
        ApiClient.checkError(response);
      }
    }
    catch (JSONException e)
    {
      e.printStackTrace();
      Message msg = this.activity.handler.obtainMessage();
      this.activity.handler.sendMessage(msg);
    }
    catch (NetworkException e)
    {
      e.printStackTrace();
      Message msg = this.activity.handler.obtainMessage();
      msg.what = 5;
      msg.obj = e;
      this.activity.handler.sendMessage(msg);
    }
    catch (AdApiException e)
    {
      DebugLog.debug("wz", "lvbonus, CustomException");
      Message msg = this.activity.handler.obtainMessage();
      msg.what = 37;
      msg.obj = e;
      this.activity.handler.sendMessage(msg);
    }
  }

  final AdDetailActivity activity;
}
