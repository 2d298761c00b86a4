/*
 * A background task that sends the reset request built from ResetPasswordParams and reports the
 * result to the screen's handler. A success state posts code 3, and an error state goes to
 * ApiClient.checkError. Exceptions from the fetch, the parsing or the error check become handler
 * messages, and any other state sends nothing.
 */
package com.ixletia.app;

import android.os.Message;

import com.ixletia.ad.AdApiException;
import com.ixletia.net.ApiClient;
import com.ixletia.net.NetworkException;
import com.ixletia.util.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;

class ResetPasswordRequest implements Runnable {
	final ResetPasswordClickListener parent;
	ResetPasswordRequest(ResetPasswordClickListener parent)
	{
		this.parent=parent;
	}
	@Override
	public void run() {
		String url = ApiClient.buildUrl("http://node.api.sample.example/api/net/login/findpassword?",new ResetPasswordParams(this));

		try
		{
			String rs=ApiClient.fetch(url);
			DebugLog.log("wz", "response="+rs);
			JSONObject json = new JSONObject(rs);	
			String state = json.getString("state");
			if(state.equals("success")) {
				String data = json.getString("data");

				Message message = parent.activity.handler.obtainMessage();
				message.what = 3;
				parent.activity.handler.sendMessage(message);
			} else if(state.equals("error")) {
				ApiClient.checkError(rs);
			}

		}
		catch( JSONException e)
		{
			// Malformed or incomplete JSON is wrapped as a server NetworkException, so the handler
			// shows it like a network failure, as code 5.
			e.printStackTrace();
			Message message = parent.activity.handler.obtainMessage();
			message.what = 5;
			message.obj = NetworkException.ofServer(e);
			parent.activity.handler.sendMessage(message);
		}
		catch(NetworkException e)
		{
			e.printStackTrace();
			Message message = parent.activity.handler.obtainMessage();
			message.what = 5;
			message.obj = e;
			parent.activity.handler.sendMessage(message);
		}
		catch (AdApiException e) {
			// API errors go out as code 37, where the handler shows them and asks for a new login
			// on code 100.
			e.printStackTrace();
			Message message = parent.activity.handler.obtainMessage();
			message.what = 37;
			message.obj = e;
			parent.activity.handler.sendMessage(message);
		}
		
	}
}
