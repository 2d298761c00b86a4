package com.ixletia.app;

import android.os.Message;

import com.ixletia.ad.AdApiException;
import com.ixletia.net.ApiClient;
import com.ixletia.net.NetworkException;
import com.ixletia.util.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;

class SetAccountRequestRunnable implements Runnable
{
  SetAccountRequestRunnable(SetAccountSubmitListener submitListener)
  {
    this.submitListener = submitListener;
  }

  public void run()
  {
    String str = ApiClient.buildUrl("http://node.api.example/api/net/user/set?", new SetAccountParams(this));
    try
    {
      String respStr = ApiClient.fetch(str);
      DebugLog.debug("wz", "response=" + respStr);
      JSONObject localJSONObject = new JSONObject(respStr);
      String status = localJSONObject.getString("state");
      if (status.equals("success"))
      {
        JSONObject localJSONObject2 = new JSONObject(localJSONObject.getString("data"));
        String str5 = localJSONObject2.getString("user_id");
        String str6 = localJSONObject2.getString("user_name");
        String str7 = localJSONObject2.getString("mobile");
        String str8 = localJSONObject2.getString("sysMessage");
        glApplication.getInstance().setUserId(str5);
        glApplication.getInstance().setUserName(str6);
        glApplication.getInstance().setMobile(str7);
        Message localMessage4 = this.submitListener.activity.handler.obtainMessage();
        localMessage4.what = 3;
        localMessage4.obj = str8;
        this.submitListener.activity.handler.sendMessage(localMessage4);
      }
      else if (status.equals("error"))
      {
        ApiClient.checkError(respStr);
      }
    }
    catch (JSONException e1) {
      e1.printStackTrace();
      Message localMessage1 = this.submitListener.activity.handler.obtainMessage();
      localMessage1.what = 5;
      localMessage1.obj = NetworkException.ofServer(e1);
      this.submitListener.activity.handler.sendMessage(localMessage1);
    }
    catch (NetworkException e2) {
      e2.printStackTrace();
      Message localMessage2 = this.submitListener.activity.handler.obtainMessage();
      localMessage2.what = 5;
      localMessage2.obj = e2;
      this.submitListener.activity.handler.sendMessage(localMessage2);
    }
    catch (AdApiException e3) {
      DebugLog.debug("wz", "Code:" + e3.getCode() + " message:" + e3.getDetail());
      Message localMessage3 = this.submitListener.activity.handler.obtainMessage();
      localMessage3.what = 37;
      localMessage3.obj = e3;
      this.submitListener.activity.handler.sendMessage(localMessage3);
    }
  }

  final SetAccountSubmitListener submitListener;
}
