/*
 * Loads the user's profile on a worker thread and hands its three withdrawal account fields to
 * SetDrawActivity's handler. The URL carries no extra parameters. On success it posts what = 6
 * with a map, which SetDrawHandler copies into the alipay, tenpay and qq fields. Failures follow
 * the shared pattern of what = 5 for network errors and 37 for API errors.
 */
package com.ixletia.app;

import android.os.Message;

import com.ixletia.ad.AdApiException;
import com.ixletia.net.ApiClient;
import com.ixletia.net.NetworkException;
import com.ixletia.util.DebugLog;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

class LoadProfileRunnable implements Runnable
{
  LoadProfileRunnable(SetDrawActivity activity)
  {
    this.activity = activity;
  }

  public void run()
  {
    String url = ApiClient.buildUrl("http://node.api.example/api/net/user/getprofile?", null);
    DebugLog.debug("wz", "str=" + url);
    Message message;
    try
    {
      String response = ApiClient.fetch(url);
      DebugLog.debug("wz", "getprofile response=" + response);
      JSONObject json = new JSONObject(response);
      String status = json.getString("state");
      if (status.equals("success"))
      {
        JSONObject data = new JSONObject(json.getString("data"));
        HashMap<String, String> accounts = new HashMap<String, String>();
        // A key missing from data becomes an empty string, so the map always holds all three keys
        // and the handler never sets a field from a null; e.g. data {"qq":"123"} gives alipay "",
        // qq "123", tenpay "".
        accounts.put("alipay", data.has("alipay") ? data.getString("alipay") : "");
        accounts.put("qq", data.has("qq") ? data.getString("qq") : "");
        accounts.put("tenpay", data.has("tenpay") ? data.getString("tenpay") : "");

        message = this.activity.handler.obtainMessage();
        message.what = 6;
        message.obj = accounts;
        this.activity.handler.sendMessage(message);
      }
      else if (status.equals("error")) {
        ApiClient.checkError(response);
      }
    } catch (JSONException e) {
      e.printStackTrace();
      // Bad JSON sends a message with what = 0, which SetDrawHandler ignores apart from dismissing
      // the progress dialog.
      message = this.activity.handler.obtainMessage();
      this.activity.handler.sendMessage(message);
    }
    catch (NetworkException e) {
      e.printStackTrace();
      message = this.activity.handler.obtainMessage();
      message.what = 5;
      message.obj = e;
      this.activity.handler.sendMessage(message);
    }
    catch (AdApiException e) {
      e.printStackTrace();
      message = this.activity.handler.obtainMessage();
      message.what = 37;
      message.obj = e;
      this.activity.handler.sendMessage(message);
    }
  }

  final SetDrawActivity activity;
}
