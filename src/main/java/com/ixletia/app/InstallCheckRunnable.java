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
    String str1 = ApiClient.buildUrl("http://node.api.example/api/net/install/get?", new AdIdParams(this));
    DebugLog.debug("wz", "str=" + str1);
    try
    {
      String str2 = ApiClient.fetch(str1);
      DebugLog.debug("wz", "response=" + str2);
      JSONObject localJSONObject = new JSONObject(str2);
      String str3 = localJSONObject.getString("state");
      if (str3.equals("success"))
      {
        DebugLog.debug("wz", "success");
        JSONObject localJSONObject3 = new JSONObject(localJSONObject.getString("data"));
        String str5 = localJSONObject3.getString("installed");
        if ((str5 != null) && (str5.equals("no")))
        {
          DebugLog.debug("wz", "no");
          Message localMessage5 = this.activity.handler.obtainMessage();
          localMessage5.what = 1;
          this.activity.handler.sendMessage(localMessage5);
        }
        else if ((str5 != null) && (str5.equals("yes")))
        {
          DebugLog.debug("wz", "yes");
          Message localMessage6 = this.activity.handler.obtainMessage();
          localMessage6.what = 2;
          this.activity.handler.sendMessage(localMessage6);
        }
        else
        {
          DebugLog.debug("wz", "不知道什么东西");
          Message localMessage7 = this.activity.handler.obtainMessage();
          this.activity.handler.sendMessage(localMessage7);
        }
      }
      else if (str3.equals("error"))
      {
        ApiClient.checkError(str2);
      }
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
      Message localMessage3 = this.activity.handler.obtainMessage();
      this.activity.handler.sendMessage(localMessage3);
    }
    catch (NetworkException localNetworkException)
    {
      localNetworkException.printStackTrace();
      Message localMessage2 = this.activity.handler.obtainMessage();
      localMessage2.what = 5;
      localMessage2.obj = localNetworkException;
      this.activity.handler.sendMessage(localMessage2);
    }
    catch (AdApiException localAdApiException)
    {
      DebugLog.debug("wz", "lvbonus, CustomException");
      Message localMessage1 = this.activity.handler.obtainMessage();
      localMessage1.what = 37;
      localMessage1.obj = localAdApiException;
      this.activity.handler.sendMessage(localMessage1);
    }
  }

  final AdDetailActivity activity;
}
