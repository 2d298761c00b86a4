/*
 * Background job that loads the message index and streams each notice to the message list. The
 * index's data object holds a notice array. Every notice becomes a map with title, time, body,
 * read flag, icon and id, sent as message 7 to the activity's handler. An empty array or error
 * code 3002 posts the empty-view task. Parse and network failures are sent as message 5 and API
 * errors as 37.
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

class MessageIndexLoader implements Runnable{
	final GetMsg activity;
	MessageIndexLoader(GetMsg activity) {this.activity = activity;}
	public void run(){
	String url = ApiClient.buildUrl("http://node.api.example/api/net/message/index?", null);
	DebugLog.log("wz", "str=" + url);
	try {

		String response = ApiClient.fetch(url);
		DebugLog.log("wz", "response=" + response);
	
		JSONObject jsonObject = new JSONObject(response);
		String state = jsonObject.getString("state");
	
		if (state.equals("success")) {

			String jsonData = jsonObject.getString("data");
			JSONObject jsonobj = new JSONObject(jsonData);
			
			// 获取公告
			String noticeData = jsonobj.getString("notice");
			JSONArray notices = new JSONArray(noticeData);
				DebugLog.log("judge","--------------length:"+ notices.length());
				// Posting the empty task does not end the method; with zero notices the loop below
				// simply runs no times.
				if (notices.length() == 0) {
					activity.handler.post(activity.showEmptyTask);
				}
				for (int k = 0; k < notices.length(); k++) {
					JSONObject object = new JSONObject(notices.get(k)
							.toString());
					
					String haveread = (String) object.get("haveread");
					HashMap<String, Object> map = new HashMap<String, Object>();
					
					map.put("itemtitle", object.getString("title"));
					map.put("itemtime", object.getString("date"));

					map.put("itembody", object.getString("body"));
					map.put("itemhasread", object.getString("haveread"));
					
					// Only the exact string "no" gets the unread icon; any other value, such as
					// "yes", gets the read icon.
					if(haveread.equals("no")){
						map.put("itemicon", R.drawable.weidu);
						DebugLog.info("wz", "getmsg: " + k);
					}
					else {
						DebugLog.info("wz", "getmsg: haveread:" + k);
						map.put("itemicon", R.drawable.yidu);
					}
					map.put("itemmsgid",object.getString("message_id"));
					
					// Each notice gets its own message, so the list grows one item at a time on
					// the main thread instead of being changed from this thread.
					Message msg = activity.handler.obtainMessage();
					
					msg.what = 7;
					msg.obj = map;
					activity.handler.sendMessage(msg);
				}

		} else if (state.equals("error")) {
			//这个error可能有很多原因，单独分开处理
			
			int nErrorCode = Integer.valueOf(jsonObject.getString("errorCode"));
			// 3002 counts as an empty inbox, not an error; other codes are handed to
			// ApiClient.checkError.
			if(nErrorCode == 3002){
				
				DebugLog.log("getmsg", "errorcode = 3002");
				activity.handler.post(activity.showEmptyTask);		     		
			}else{
				ApiClient.checkError(response);
			}
         } 
	} catch (JSONException e) {
        DebugLog.log("1", "1" );
		e.printStackTrace();
		Message msg = activity.handler.obtainMessage();
		msg.what = 5;
		// A parse failure is wrapped with NetworkException.ofServer so the code-5 branch can cast
		// it and show a toast like any network error.
		msg.obj = NetworkException.ofServer(e);
		activity.handler.sendMessage(msg);
				
	} catch (NetworkException e) {
		DebugLog.log("wz", "getmsg, appexception");
		e.printStackTrace();
		Message msg = activity.handler.obtainMessage();
		msg.what = 5;
		msg.obj = e;
		activity.handler.sendMessage(msg);
		
	}	catch (AdApiException e) {
		DebugLog.log("wz", "getmsg, CustomException");  
   		DebugLog.log("wz", "getmsg" + e.getCode()+ " message:" + e.getDetail());
		Message msg = activity.handler.obtainMessage();
		msg.what = 37;
		msg.obj = e;
		activity.handler.sendMessage(msg);
}
}
}
