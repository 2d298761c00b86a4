/*
 * A background task that asks the server to send a verification code and stores the returned
 * randcode on the activity as identifyCode. Network and JSON failures reach the activity's handler
 * as code 5 and API errors as code 37; success sends no message at all.
 */
package com.ixletia.app;

import android.os.Message;

import com.ixletia.ad.AdApiException;
import com.ixletia.net.ApiClient;
import com.ixletia.net.NetworkException;
import com.ixletia.util.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;

class SendCodeRequest implements Runnable {
	final SetPasswardActivity activity;
	SendCodeRequest(SetPasswardActivity activity)
	{
		this.activity=activity;
	}

	@Override
	public void run() {
		String url = ApiClient.buildUrl("http://node.api.sample.example/api/net/login/send?",new PasswordSendCodeParams(this));
		DebugLog.log("wz","str="+url);
		try
		{
			String rs=ApiClient.fetch(url);
			JSONObject json = new JSONObject(rs);	
			String state = json.getString("state");
			if(state.equals("success")) {
				String data = json.getString("data");
				// The data field holds a nested JSON string, so it is parsed a second time to
				// reach randcode.
				JSONObject json2 = new JSONObject(data);
				String identify = json2.getString("randcode");
				// identifyCode is written from this worker thread, not from the activity's own
				// thread.
				activity.identifyCode =Integer.valueOf(identify);
			} else if(state.equals("error")) {
				ApiClient.checkError(rs);
			}
		}
		catch( JSONException e)
		{
			// NetworkException.ofServer wraps the JSON failure so the handler can treat it as code
			// 5, the same as a network error.
			e.printStackTrace();
			Message message = activity.handler.obtainMessage();
			message.what = 5;
			message.obj = NetworkException.ofServer(e);
			activity.handler.sendMessage(message);
		}
		catch(NetworkException e)
		{
			e.printStackTrace();
			Message message = activity.handler.obtainMessage();
			message.what = 5;
			message.obj = e;
			activity.handler.sendMessage(message);
		}
		catch (AdApiException e) {
			e.printStackTrace();
			Message message = activity.handler.obtainMessage();
			message.what = 37;
			message.obj = e;
			activity.handler.sendMessage(message);
		}	
	}

}
