/*
 * Submits the account form on a worker thread, with parameters built by SetAccountParams. On
 * success it stores the returned user id, name and mobile in the application object, then posts
 * what = 3 with the server's sysMessage to SetAccountActivity's handler. An error state goes
 * through ApiClient.checkError. Bad JSON, including a missing data key, is wrapped as a server
 * NetworkException and posted as what = 5, the same code used for network failures. API errors are
 * posted as what = 37.
 */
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
    String url = ApiClient.buildUrl("http://node.api.example/api/net/user/set?", new SetAccountParams(this));
    try
    {
      String respStr = ApiClient.fetch(url);
      DebugLog.debug("wz", "response=" + respStr);
      JSONObject json = new JSONObject(respStr);
      String status = json.getString("state");
      if (status.equals("success"))
      {
        // All four keys are read before any setter runs, so a reply missing any of them leaves the
        // stored user unchanged.
        JSONObject data = new JSONObject(json.getString("data"));
        String userId = data.getString("user_id");
        String userName = data.getString("user_name");
        String mobile = data.getString("mobile");
        String sysMessage = data.getString("sysMessage");
        // These are stored before the message is sent, so they are in place by the time the
        // activity's handler receives what = 3.
        glApplication.getInstance().setUserId(userId);
        glApplication.getInstance().setUserName(userName);
        glApplication.getInstance().setMobile(mobile);
        Message message = this.submitListener.activity.handler.obtainMessage();
        message.what = 3;
        message.obj = sysMessage;
        this.submitListener.activity.handler.sendMessage(message);
      }
      else if (status.equals("error"))
      {
        ApiClient.checkError(respStr);
      }
    }
    catch (JSONException e1) {
      e1.printStackTrace();
      Message message = this.submitListener.activity.handler.obtainMessage();
      message.what = 5;
      message.obj = NetworkException.ofServer(e1);
      this.submitListener.activity.handler.sendMessage(message);
    }
    catch (NetworkException e2) {
      e2.printStackTrace();
      Message message = this.submitListener.activity.handler.obtainMessage();
      message.what = 5;
      message.obj = e2;
      this.submitListener.activity.handler.sendMessage(message);
    }
    catch (AdApiException e3) {
      DebugLog.debug("wz", "Code:" + e3.getCode() + " message:" + e3.getDetail());
      Message message = this.submitListener.activity.handler.obtainMessage();
      message.what = 37;
      message.obj = e3;
      this.submitListener.activity.handler.sendMessage(message);
    }
  }

  final SetAccountSubmitListener submitListener;
}
