/*
 * Background job that reports a message as read to the message/read endpoint for the given id.
 * Success only logs. An error state goes through ApiClient.checkError, whose exceptions reach the
 * detail activity's handler as message 5 or 37.
 */
package com.ixletia.app;

import android.os.Message;

import com.ixletia.ad.AdApiException;
import com.ixletia.net.ApiClient;
import com.ixletia.net.NetworkException;
import com.ixletia.util.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;

class MessageReadTask implements Runnable {
	
	final CopyOfGetMsgDetail activity;
	private final String messageId;
	
	MessageReadTask(CopyOfGetMsgDetail activity, String messageId) {
		this.activity = activity;
		this.messageId = messageId;
	}

	public void run() {
		
		// The params map carries the message id, so buildUrl can add it to the read request.
		String url = ApiClient.buildUrl("http://node.api.example/api/net/message/read?", new MessageReadParams(this, messageId));
		
		DebugLog.log("wz", "msgread str=" + url);
		try {
			String response = ApiClient.fetch(url);
			DebugLog.log("wz", "msgread response=" + response);
			
			JSONObject jsonObject = new JSONObject(response);
			String state = jsonObject.getString("state");

			if (state.equals("success")) {
				DebugLog.log("wz", "send message succeed");

			} else if (state.equals("error")) {
				ApiClient.checkError(response);
			}

		} catch (JSONException e) {
			// A parse failure is only printed, so the user sees nothing and the detail screen
			// stays open.
			e.printStackTrace();
		} catch (NetworkException e) {
			e.printStackTrace();
			Message msg = activity.handler.obtainMessage();
			msg.what = 5;
			msg.obj = e;
			activity.handler.sendMessage(msg);
		} catch (AdApiException e) {
				DebugLog.log("wz", "getmsgdetail:"+ e.getCode()+ " message:" + e.getDetail());
				Message msg = activity.handler.obtainMessage();
				msg.what = 37;
				msg.obj = e;
	    		activity.handler.sendMessage(msg);
	    }	
  }
}
