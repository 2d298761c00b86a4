/*
 * Runs on a worker thread and turns each help entry into a map keyed itemtitle, itemtime and
 * itembody. It sends one message per entry, so the handler adds rows one at a time. A reply whose
 * state is neither success nor error sends nothing. Network and backend failures reach the handler
 * as what 5 and 37.
 */
package com.ixletia.app;

import android.os.Message;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.ixletia.ad.AdApiException;
import com.ixletia.net.ApiClient;
import com.ixletia.net.NetworkException;
import com.ixletia.util.DebugLog;

/**
 * Fetches the help entries (Message/help: data is an array of title, date, body) and sends each
 * as a what 7 row; none (3002) shows the tip, an unreadable reply just drops the loading dialog.
 */
class LoadDataTask implements Runnable {
	final HelpActivity2 activity;
	LoadDataTask(HelpActivity2 activity) {this.activity = activity;}

	public void run() {
		String url = ApiClient.buildUrl("http://node.api.example/api/net/Message/help?", null);
		DebugLog.log("wz", "help list str=" + url);
		try {
			String response = ApiClient.fetch(url);
			DebugLog.log("wz", "help list response=" + response);
			JSONObject jsonObject = new JSONObject(response);
			String state = jsonObject.getString("state");
			if (state.equals("success")) {
				JSONArray array = new JSONArray(jsonObject.getString("data"));
				for (int i = 0; i < array.length(); i++) {
					JSONObject object = array.getJSONObject(i);
					HashMap<String, Object> map = new HashMap<String, Object>();
					// title and date are required, and a missing one throws and stops the loop. A
					// missing body becomes empty text.
					map.put("itemtitle", object.getString("title"));
					map.put("itemtime", object.getString("date"));
					map.put("itembody", object.optString("body"));
					// A fresh message per entry, since a sent Message belongs to the queue and
					// cannot be reused.
					Message msg = activity.handler.obtainMessage();
					msg.what = 7;
					msg.obj = map;
					activity.handler.sendMessage(msg);
				}
			} else if (state.equals("error")) {
				// errorCode is read as text. 3002 means there are no entries; other codes go to
				// checkError.
				if (Integer.valueOf(jsonObject.getString("errorCode")) == 3002) {
					activity.handler.post(activity.showEmptyTask);
				} else {
					ApiClient.checkError(response);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// Entries already sent stay on the screen.
			activity.handler.post(activity.refreshTask);
		} catch (NetworkException e) {
			e.printStackTrace();
			Message msg = activity.handler.obtainMessage();
			msg.what = 5;
			msg.obj = e;
			activity.handler.sendMessage(msg);
		} catch (AdApiException e) {
			DebugLog.log("wz", "help list:" + e.getCode() + " message:" + e.getDetail());
			Message msg = activity.handler.obtainMessage();
			msg.what = 37;
			msg.obj = e;
			activity.handler.sendMessage(msg);
		}
	}
}
