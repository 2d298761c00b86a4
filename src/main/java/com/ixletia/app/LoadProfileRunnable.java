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
        JSONObject localJSONObject2 = new JSONObject(localJSONObject.getString("data"));
        HashMap<String, String> localHashMap = new HashMap<String, String>();
        localHashMap.put("alipay", localJSONObject2.has("alipay") ? localJSONObject2.getString("alipay") : "");
        localHashMap.put("qq", localJSONObject2.has("qq") ? localJSONObject2.getString("qq") : "");
        localHashMap.put("tenpay", localJSONObject2.has("tenpay") ? localJSONObject2.getString("tenpay") : "");

        localMessage = this.activity.handler.obtainMessage();
        localMessage.what = 6;
        localMessage.obj = localHashMap;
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

  final SetDrawActivity activity;
}
