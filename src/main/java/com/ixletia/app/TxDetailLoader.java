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
    String URL = ApiClient.buildUrl("http://node.api.example/api/net/user/getprofile?", null);
    DebugLog.debug("wz", "str=" + URL);
    Message localMessage;
    try
    {
      String respStr = ApiClient.fetch(URL);
      DebugLog.debug("wz", "getprofile response=" + respStr);
      JSONObject localJSONObject = new JSONObject(respStr);
      String status = localJSONObject.getString("state");
      if (status.equals("success"))
      {
        localMessage = this.activity.handler.obtainMessage();
        localMessage.what = 7;
        localMessage.obj = new JSONObject(localJSONObject.getString("data"));
        this.activity.handler.sendMessage(localMessage);
      }
      else if (status.equals("error")) {
        ApiClient.checkError(respStr);
      }
    } catch (JSONException e1) {
      e1.printStackTrace();
      localMessage = this.activity.handler.obtainMessage();
      this.activity.handler.sendMessage(localMessage);
    }
    catch (NetworkException e2) {
      e2.printStackTrace();
      localMessage = this.activity.handler.obtainMessage();
      localMessage.what = 5;
      localMessage.obj = e2;
      this.activity.handler.sendMessage(localMessage);
    }
    catch (AdApiException e3) {
      e3.printStackTrace();
      localMessage = this.activity.handler.obtainMessage();
      localMessage.what = 37;
      localMessage.obj = e3;
      this.activity.handler.sendMessage(localMessage);
    }
  }

  final TxDetail activity;
}
