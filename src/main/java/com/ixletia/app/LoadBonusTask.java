/*
 * Runs on a worker thread, fills LvBonus's shared fields from ad/log and hands UI work back
 * through the activity's handler. refreshTask is posted after each added row, so the list redraws
 * as rows arrive. The totals are written only after the loop, then loadTask is posted. Network and
 * backend errors reach the handler as what 5 and 37.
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
 * The bonus rows are the points the user's finished tasks paid (ad/log, the only listed endpoint
 * with such rows): each row goes to bonusItems (refreshTask), then the header gets the point sum,
 * the row count and the user's level (loadTask); none (3002) runs showEmptyTask.
 */
class LoadBonusTask implements Runnable {
	final LvBonus activity;
	LoadBonusTask(LvBonus activity) {this.activity = activity;}

	@SuppressWarnings("unchecked")
	public void run() {
		String url = ApiClient.buildUrl("http://node.api.sample.example/api/net/ad/log?", null);
		DebugLog.log("wz", "lvbonus str=" + url);
		try {
			String response = ApiClient.fetch(url);
			DebugLog.log("wz", "lvbonus response=" + response);
			JSONObject jsonObject = new JSONObject(response);
			String state = jsonObject.getString("state");
			if (state.equals("success")) {
				JSONArray array = new JSONArray(jsonObject.getString("data"));
				// Sum of each row's point as an int; for example, rows of 10 and 25 give "35".
				int total = 0;
				for (int i = 0; i < array.length(); i++) {
					JSONObject object = array.getJSONObject(i);
					HashMap<String, Object> map = new HashMap<String, Object>();
					map.put("ItemCh", object.getString("ad_name"));
					// point is read twice, once as display text and once as an int for the sum. A
					// non-integer point throws JSONException, ending the load with the earlier
					// rows already added.
					map.put("ItemNum", object.getString("point"));
					map.put("ItemTime", object.getString("activate_time"));
					total += object.getInt("point");
					activity.bonusItems.add(map);
					// One post per row, so the screen refreshes after every addition.
					activity.handler.post(activity.refreshTask);
				}
				// Written before loadTask is posted, so the UI thread reads the finished values.
				activity.totalBonus = "" + total;
				activity.numberText = "" + array.length();
				activity.bonusLabel = glApplication.getUserInfo().level;
				activity.handler.post(activity.loadTask);
			} else if (state.equals("error")) {
				// errorCode arrives as text. 3002 means no rows; any other code goes to
				// checkError.
				if (Integer.valueOf(jsonObject.getString("errorCode")) == 3002) {
					activity.handler.post(activity.showEmptyTask);
				} else {
					ApiClient.checkError(response);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// An unreadable reply sends a plain message (what 0), which BonusHandler answers only
			// by dropping the loading dialog.
			activity.handler.sendMessage(activity.handler.obtainMessage());
		} catch (NetworkException e) {
			e.printStackTrace();
			Message msg = activity.handler.obtainMessage();
			msg.what = 5;
			msg.obj = e;
			activity.handler.sendMessage(msg);
		} catch (AdApiException e) {
			DebugLog.log("wz", "lvbonus:" + e.getCode() + " message:" + e.getDetail());
			Message msg = activity.handler.obtainMessage();
			msg.what = 37;
			msg.obj = e;
			activity.handler.sendMessage(msg);
		}
	}
}
