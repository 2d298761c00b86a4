/*
 * Runs on a worker thread and builds the login request from the two input fields. On success it
 * copies the reply's data into the shared UserInfo and sends what 1. Each caught outcome also ends
 * in one message to the handler.
 */
package com.ixletia.app;

import android.os.Message;

import com.ixletia.ad.AdApiException;
import com.ixletia.net.ApiClient;
import com.ixletia.net.NetworkException;
import com.ixletia.util.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * Logs in with the phone and password typed on LoginLaojin (login/index, as AutoLoginTask does),
 * fills the user and tells LoginHandler (1 success, 5 network, 37 the backend's error).
 */
class CheckRunnable implements Runnable {
	final LoginLaojin activity;
	CheckRunnable(LoginLaojin activity)
	{
		this.activity=activity;
	}
	@Override
	public void run() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("mobile", activity.phoneInput.getText().toString());
		params.put("password", activity.codeInput.getText().toString());
		String url = ApiClient.buildUrl("http://api.service.example/api/net/login/index?", params);
		// Obtained before the request so every path can fill it. It stays at what 0 when the reply
		// is unreadable JSON; LoginHandler matches no case then but still resets the wait.
		Message message = activity.handler.obtainMessage();
		try
		{
			String response = ApiClient.fetch(url);
			DebugLog.log("wz", "login response=" + response);
			JSONObject json = new JSONObject(response);
			String state = json.getString("state");
			if (state.equals("success")) {
				// data is read as text and parsed a second time.
				JSONObject data = new JSONObject(json.getString("data"));
				UserInfo user = glApplication.getUserInfo();
				user.userId = data.getString("user_id");
				user.userName = data.getString("user_name");
				user.role = data.getString("role");
				user.level = data.getString("level");
				user.point = data.getInt("point");
				user.finishTask = data.getInt("finish_task");
				// is_sign is read as text, and only the value 1 marks the user as signed.
				user.isSigned = Integer.valueOf(data.getString("is_sign")).intValue() == 1;
				// optString leaves mobile empty instead of failing when the reply lacks it.
				user.mobile = data.optString("mobile");
				message.what = 1;
			} else {
				// Any other state goes to checkError. An AdApiException from it or from fetch
				// becomes what 37 below.
				ApiClient.checkError(response);
			}
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		catch (NetworkException e)
		{
			e.printStackTrace();
			message.what = 5;
			message.obj = e;
		}
		catch (AdApiException e)
		{
			e.printStackTrace();
			message.what = 37;
			message.obj = e;
		}
		// Reached on success and after each of the three catches.
		activity.handler.sendMessage(message);
	}
}
