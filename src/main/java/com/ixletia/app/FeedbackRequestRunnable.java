/*
 * Submits feedback on a worker thread. It builds the URL from FeedbackParams, fetches the response
 * and reports the outcome to the feedback activity's handler as a message. A success state posts
 * what = 1, which SetFeedbackHandler turns into a success toast before finishing the activity. An
 * error state goes to ApiClient.checkError, and whatever it throws lands in the catch blocks
 * below, which post what = 5 or 37 with the exception in obj.
 */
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
      String url = ApiClient.buildUrl("http://node.api.example/api/net/feedback?", new FeedbackParams(this));
      DebugLog.debug("wz", "str=" + url);
      String response = ApiClient.fetch(url);
      DebugLog.debug("wz", "response=" + response);
      JSONObject json = new JSONObject(response);
      String state = json.getString("state");
      if (state.equals("success"))
      {
        // The value is unused; reading it only requires a data key, so a reply without one throws
        // JSONException and is reported as a server error.
        json.getString("data");
        Message msg = this.listener.activity.handler.obtainMessage();
        msg.what = 1;
        this.listener.activity.handler.sendMessage(msg);
      }
      else if (state.equals("error"))
      {
        ApiClient.checkError(response);
      }
    }
    catch (JSONException e)
    {
      e.printStackTrace();
      Message msg = this.listener.activity.handler.obtainMessage();
      msg.what = 5;
      // Unparseable JSON is wrapped as a server NetworkException, so the handler shows it through
      // the same what = 5 path as a network failure.
      msg.obj = NetworkException.ofServer(e);
      this.listener.activity.handler.sendMessage(msg);
    }
    catch (UnsupportedEncodingException e)
    {
      // Only the stack trace is printed on this path, and no message is sent to the handler.
      e.printStackTrace();
    }
    catch (NetworkException e)
    {
      e.printStackTrace();
      Message msg = this.listener.activity.handler.obtainMessage();
      msg.what = 5;
      msg.obj = e;
      this.listener.activity.handler.sendMessage(msg);
    }
    catch (AdApiException e)
    {
      e.printStackTrace();
      Message msg = this.listener.activity.handler.obtainMessage();
      msg.what = 37;
      msg.obj = e;
      this.listener.activity.handler.sendMessage(msg);
    }
  }

  final SetFeedbackSubmitListener listener;
}
