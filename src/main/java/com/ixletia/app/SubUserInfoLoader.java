/*
 * A background task that fetches the user's offline stats, stores them on the SubUser activity and
 * then posts uiUpdater to show them. The fields are written on this worker thread and read later
 * by uiUpdater on the handler's thread. Failures go to the activity's handler as messages for
 * SubUserHandler.
 */
package com.ixletia.app;

import android.os.Message;

import com.ixletia.ad.AdApiException;
import com.ixletia.net.ApiClient;
import com.ixletia.net.NetworkException;
import com.ixletia.util.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;

class SubUserInfoLoader implements Runnable {
	final SubUser activity;
	SubUserInfoLoader(SubUser activity)
	{
		this.activity=activity;
	}

	@Override
	public void run() {
		String url = ApiClient.buildUrl("http://node.api.sample.example/api/net/user/offline?", null);
		DebugLog.log("wz", "subinfo str=" + url);
		try
		{
			String rs = ApiClient.fetch(url);
			DebugLog.log("wz", "subinfo response=" +rs);
			JSONObject json = new JSONObject(rs);
			String state = json.getString("state");

			if(state.equals("success")) {
				String data = json.getString("data");
				JSONObject json2 = new JSONObject(data);
				activity.offlinePackage = json2.getString("offline_package");
				// offline_num must parse as an integer. Integer.valueOf throws on any other text.
				activity.offlineNum = Integer.valueOf(json2.getString("offline_num"));

				// An offline_point that is empty or the literal text "null" is stored as 0; for
				// example "null" gives 0 and "25" gives 25.
				if (json2.getString("offline_point") != null && !"".equals(json2.getString("offline_point")) && !"null".equals(json2.getString("offline_point")))
				{
					activity.offlinePoint = Integer.valueOf(json2.getString("offline_point"));
				}
				else
					activity.offlinePoint = 0;

				activity.awardDescription = ""+json2.getString("awardDescription");
				activity.royaltyRate = ""+json2.getString("royaltyRate");
				activity.levelRate = ""+json2.getString("level_now_rate");
				// The share button becomes clickable only after offlinePackage has been set, so
				// sharing waits for the link to load.
				activity.shareButton.setClickable(true);
				// The UI update is posted only after every field is assigned, so uiUpdater never
				// sees a half-filled set.
				activity.handler.post(activity.uiUpdater);
			} else if(state.equals("error")) {
				ApiClient.checkError(rs);
			}

		}
		catch( JSONException e)
		{
			e.printStackTrace();
			// This message leaves what at its default of 0, so SubUserHandler matches no case and
			// only dismisses the progress.
			Message message = activity.handler.obtainMessage();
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
			// API errors are logged with their code and detail and then sent as code 37.
			DebugLog.log("wz", "subuser:"+e.getCode() + " message:" + e.getDetail());
			Message message = activity.handler.obtainMessage();
			message.what = 37;
			message.obj = e;
			activity.handler.sendMessage(message);
		}	
	}

}
