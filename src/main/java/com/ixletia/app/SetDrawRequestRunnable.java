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
    String str = ApiClient.buildUrl("http://node.api.example/api/net/user/accounts?", new SetDrawParams(this));
    DebugLog.debug("wz", "accounts url built");
    try
    {
      String respStr = ApiClient.fetch(str);
      DebugLog.debug("wz", "response=" + respStr);
      JSONObject localJSONObject = new JSONObject(respStr);
      String status = localJSONObject.getString("state");
      if (status.equals("success"))
      {
        localJSONObject.getString("data");
        Message localMessage4 = this.listener.activity.handler.obtainMessage();
        localMessage4.what = 1;
        this.listener.activity.handler.sendMessage(localMessage4);
      }
      else if (status.equals("error"))
      {
        ApiClient.checkError(respStr);
      }
    }
    catch (JSONException e1) {
      e1.printStackTrace();
      Message localMessage1 = this.listener.activity.handler.obtainMessage();
      this.listener.activity.handler.sendMessage(localMessage1);
    }
    catch (NetworkException e2) {
      e2.printStackTrace();
      Message localMessage2 = this.listener.activity.handler.obtainMessage();
      localMessage2.what = 5;
      localMessage2.obj = e2;
      this.listener.activity.handler.sendMessage(localMessage2);
    }
    catch (AdApiException e3) {
      e3.printStackTrace();
      Message localMessage3 = this.listener.activity.handler.obtainMessage();
      localMessage3.what = 37;
      localMessage3.obj = e3;
      this.listener.activity.handler.sendMessage(localMessage3);
    }
  }

  final SetDrawSubmitListener listener;
}
