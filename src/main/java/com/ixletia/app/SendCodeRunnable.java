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

  void parseSendCodeResponse(String paramString) throws NetworkException
  {
    try
    {
      String str1 = ApiClient.fetch(paramString);
      JSONObject localJSONObject = new JSONObject(str1);
      String str2 = localJSONObject.getString("state");
      if (str2.equals("success"))
      {
        String str7 = localJSONObject.getString("data");
        String str8 = new JSONObject(str7).getString("randcode");
        this.activity.identifyCode = Integer.valueOf(str8);
      }
      else if (str2.equals("error"))
      {
        ApiClient.checkError(str1);
      }
    }
    catch (JSONException localJSONException1)
    {
      localJSONException1.printStackTrace();
      throw NetworkException.ofServer(localJSONException1);
    }
    catch (NetworkException localNetworkException1)
    {
      localNetworkException1.printStackTrace();
      Message localMessage2 = this.activity.handler.obtainMessage();
      localMessage2.what = 5;
      localMessage2.obj = localNetworkException1;
      this.activity.handler.sendMessage(localMessage2);
    }
    catch (AdApiException localAdApiException)
    {
      DebugLog.debug("wz", "Code:" + localAdApiException.getCode() + " message:" + localAdApiException.getDetail());
      Message localMessage1 = this.activity.handler.obtainMessage();
      localMessage1.what = 37;
      localMessage1.obj = localAdApiException;
      this.activity.handler.sendMessage(localMessage1);
    }
  }

  public void run()
  {
    String str = ApiClient.buildUrl("http://node.api.example/api/net/login/send?", new SendCodeParams(this));
    DebugLog.debug("wz", "str=" + str);
    try
    {
      parseSendCodeResponse(str);
    }
    catch (NetworkException localNetworkException)
    {
      localNetworkException.printStackTrace();
      Message localMessage = this.activity.handler.obtainMessage();
      localMessage.what = 5;
      localMessage.obj = localNetworkException;
      this.activity.handler.sendMessage(localMessage);
    }
  }

  final SetAccountActivity activity;
}
