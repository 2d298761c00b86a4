package com.ixletia.app;

import android.os.Message;

import com.ixletia.ad.AdApiException;
import com.ixletia.net.ApiClient;
import com.ixletia.net.NetworkException;
import com.ixletia.util.DebugLog;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

class FeedbackRequestRunnable implements Runnable
{
  FeedbackRequestRunnable(SetFeedbackSubmitListener listener)
  {
    this.listener = listener;
  }

  public void run()
  {
    try
    {
      String str1 = ApiClient.buildUrl("http://node.api.example/api/net/feedback?", new FeedbackParams(this));
      DebugLog.debug("wz", "str=" + str1);
      String str2 = ApiClient.fetch(str1);
      DebugLog.debug("wz", "response=" + str2);
      JSONObject localJSONObject = new JSONObject(str2);
      String str3 = localJSONObject.getString("state");
      if (str3.equals("success"))
      {
        localJSONObject.getString("data");
        Message localMessage4 = this.listener.activity.handler.obtainMessage();
        localMessage4.what = 1;
        this.listener.activity.handler.sendMessage(localMessage4);
      }
      else if (str3.equals("error"))
      {
        ApiClient.checkError(str2);
      }
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
      Message localMessage3 = this.listener.activity.handler.obtainMessage();
      localMessage3.what = 5;
      localMessage3.obj = NetworkException.ofServer(localJSONException);
      this.listener.activity.handler.sendMessage(localMessage3);
    }
    catch (UnsupportedEncodingException localUnsupportedEncodingException)
    {
      localUnsupportedEncodingException.printStackTrace();
    }
    catch (NetworkException localNetworkException)
    {
      localNetworkException.printStackTrace();
      Message localMessage2 = this.listener.activity.handler.obtainMessage();
      localMessage2.what = 5;
      localMessage2.obj = localNetworkException;
      this.listener.activity.handler.sendMessage(localMessage2);
    }
    catch (AdApiException localAdApiException)
    {
      localAdApiException.printStackTrace();
      Message localMessage1 = this.listener.activity.handler.obtainMessage();
      localMessage1.what = 37;
      localMessage1.obj = localAdApiException;
      this.listener.activity.handler.sendMessage(localMessage1);
    }
  }

  final SetFeedbackSubmitListener listener;
}
