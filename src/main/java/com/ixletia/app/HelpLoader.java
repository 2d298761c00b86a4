/*
 * Background job that fetches help entries and hands the joined text to the help activity on the
 * UI thread. Every outcome ends in showHelp. On success it passes the text; after a parse, network
 * or API failure it first shows a toast on the UI thread and then passes null.
 */
package com.ixletia.app;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.ixletia.ad.AdApiException;
import com.ixletia.net.ApiClient;
import com.ixletia.net.NetworkException;
import com.ixletia.util.DebugLog;

class HelpLoader implements Runnable{
	final HelpActivity activity;
	HelpLoader(HelpActivity activity) {this.activity = activity;}
	
	public void run(){
		String url = ApiClient.buildUrl("http://node.api.example/api/net/Message/help?", null);
		DebugLog.log("wz", "getHelp str=" + url);
		String content = null;
		try {
            //进行请求，解析返回
            String response = ApiClient.fetch(url);
            DebugLog.log("wz", "getHelp response=" + response);
			
			JSONObject jsonObject = new JSONObject(response);
			String state = jsonObject.getString("state");

			if (state.equals("success")) {
				JSONArray entries = jsonObject.getJSONArray("data");
				StringBuilder text = new StringBuilder();
				for (int i = 0; i < entries.length(); i++) {
					JSONObject entry = entries.getJSONObject(i);
					// Each entry becomes its title, a newline, its body (empty if absent, through
					// optString) and a blank line; entries (A, x) and (B, y) give
					// "A\nx\n\nB\ny\n\n", which the trim cuts to end at y.
					text.append(entry.getString("title")).append('\n').append(entry.optString("body")).append("\n\n");
				}
				content = text.toString().trim();
			} else if (state.equals("error")) {
				ApiClient.checkError(response);
			}

		} catch (JSONException e) {
			e.printStackTrace();
			// A parse failure is wrapped with NetworkException.ofServer so it toasts the same way
			// as network failures.
			activity.runOnUiThread(() -> NetworkException.ofServer(e).showToast(activity));
		} catch (NetworkException e) {
			Log.i("wz", "tr, appexception");
			e.printStackTrace();
			activity.runOnUiThread(() -> e.showToast(activity));
		}catch (AdApiException e) {
			Log.i("wz", "tr, CustomException");  
    		DebugLog.log("wz", "exr:"+ e.getCode()+ " message:" + e.getDetail());
			activity.runOnUiThread(() -> e.showToast(activity));

		}
		// A final copy is needed because the lambda cannot capture the reassigned content
		// variable.
		final String shown = content;
		activity.runOnUiThread(() -> activity.showHelp(shown));
	}
}
