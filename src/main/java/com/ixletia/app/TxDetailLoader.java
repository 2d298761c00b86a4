/*
 * Fetches the user profile off the UI thread and reports to TxDetail's handler. Success sends what
 * 7 with the data object, a NetworkException sends 5 and an AdApiException sends 37, each with the
 * exception as obj.
 */
package com.ixletia.app;

import android.os.Message;

import com.ixletia.ad.AdApiException;
import com.ixletia.net.ApiClient;
import com.ixletia.net.NetworkException;
import com.ixletia.util.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;

class TxDetailLoader implements Runnable
{
  TxDetailLoader(TxDetail activity)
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
      String respStr = ApiClient.fetch(url);
      DebugLog.debug("wz", "getprofile response=" + respStr);
      JSONObject json = new JSONObject(respStr);
      String status = json.getString("state");
      // A state other than success or error sends no message at all.
      if (status.equals("success"))
      {
        message = this.activity.handler.obtainMessage();
        message.what = 7;
        // The handler gets a fresh JSONObject built from the data field, not the whole reply.
        message.obj = new JSONObject(json.getString("data"));
        this.activity.handler.sendMessage(message);
      }
      else if (status.equals("error")) {
        ApiClient.checkError(respStr);
      }
    } catch (JSONException e) {
      e.printStackTrace();
      // A parse failure sends a message with the default what 0 and no object.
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

  final TxDetail activity;
}
