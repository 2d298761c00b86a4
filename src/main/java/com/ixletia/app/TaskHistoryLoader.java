/*
 * A background task that loads the task log and feeds it to the TaskRecord screen through its
 * handler. Each array entry becomes a map of ad name, point and activation time, which is added to
 * records and followed by an adapter refresh. An empty array or error code 3002 shows the empty
 * view instead. Other failures become handler messages 5 or 37.
 */
package com.ixletia.app;

import android.os.Message;
import android.util.Log;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.ixletia.ad.AdApiException;
import com.ixletia.net.ApiClient;
import com.ixletia.net.NetworkException;
import com.ixletia.util.DebugLog;

class TaskHistoryLoader implements Runnable {
	final TaskRecord activity;
	TaskHistoryLoader(TaskRecord activity)
	{
		this.activity=activity;
	}
	@Override
	public void run() {
		   String url = ApiClient.buildUrl("http://node.api.sample.example/api/net/ad/log?",null);		
		   DebugLog.log("wz", "taskhistory str=" + url);
		   try
			{
			    String rs = ApiClient.fetch(url);
		      	DebugLog.log("wz", "taskhistory response=" + rs);
				JSONObject json = new JSONObject(rs);
				String state = json.getString("state");
						
				if(state.equals("success")) {
					String data = json.getString("data");
					JSONArray array=new JSONArray(data);
					DebugLog.log("TaskRecord", "array:length:"+array.length());
					// An empty array shows the empty view instead of filling the list.
					if (array!=null && array.length()>0){
						for(int i=0;i<array.length();i++)
						{
				              // Each element is parsed again from its string form into its own
				              // JSONObject.
				              JSONObject item=new JSONObject(array.get(i).toString());
					           DebugLog.log("ExchRecord", "point of:"+i+"is:"+item.getString("point"));

					           HashMap<String, Object> map = new HashMap<String, Object>();
					          map.put("ItemCh",item.getString("ad_name"));
					          map.put("ItemNum",item.getString("point"));
					          map.put("ItemTime",item.getString("activate_time"));
					          // records is changed only inside a task posted to the handler, so
					          // the list the adapter reads is changed on the handler's thread and
					          // not on this worker.
					          activity.handler.post(() -> activity.records.add(map));
							// A refresh is posted after each item, and posts run in order. With
							// three items the adapter is notified three times, each time after
							// that item's add.
							activity.handler.post(activity.updateTask);

				      	}
				    } else {
						activity.handler.post(activity.showEmptyTask);
				    }
				} else if(state.equals("error")) {
					//errorcode=3002,no data
					String errorcode = json.getString("errorCode");
					// errorCode must be numeric. Code 3002 means no data and shows the empty view;
					// any other code goes to ApiClient.checkError.
					int code = Integer.valueOf(errorcode);
					if( code == 3002) {
					    DebugLog.log("TaskRecord", "errorcode = 3002");
						activity.handler.post(activity.showEmptyTask);
					} else {
						ApiClient.checkError(rs);
					}
				}
			}
			catch( JSONException e)
			{
				e.printStackTrace();
				Message message = activity.handler.obtainMessage();
				message.what = 5;
				message.obj = NetworkException.ofServer(e);
			    activity.handler.sendMessage(message);
			}
			catch(NetworkException e)
			{
				Log.i("wz", "tr, appexception");
				e.printStackTrace();
				Message message = activity.handler.obtainMessage();
				message.what = 5;
				message.obj = e;
			    activity.handler.sendMessage(message);
			}
			catch (AdApiException e) {
				Log.i("wz", "tr, CustomException");
				DebugLog.log("wz","exr:"+e.getCode()+" message:"+e.getDetail());
				Message message = activity.handler.obtainMessage();
				message.what = 37;
				message.obj = e;
				activity.handler.sendMessage(message);
			}	
	}
}
