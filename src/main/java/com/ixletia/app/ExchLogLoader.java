/*
 * Background job that loads the exchange history from the convert/log endpoint and feeds it to the
 * ExchRecord screen. Each entry becomes a map that is posted to the activity's handler, so the
 * records list is only changed on the main thread, and the update task follows it. An empty list
 * or error code 4004 posts the empty-view task instead. Failures are sent as handler messages: 5
 * for network errors and 37 for API errors.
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

class ExchLogLoader implements Runnable{
	final ExchRecord activity;
	ExchLogLoader(ExchRecord activity) {this.activity = activity;}
	public void run(){
		String url = ApiClient.buildUrl("http://node.api.example/api/net/convert/log?", null);
		try {
    		//进行请求，解析返回
    		String response = ApiClient.fetch(url);
    		DebugLog.log("wz", "exhistory response=" + response);

    		JSONObject jsonObject = new JSONObject(response);
    		//返回状态
    		String state = jsonObject.getString("state");
    		if(state.equals("success")){
    			
    			String data = jsonObject.getString("data");
    			JSONArray jsonArray = new JSONArray(data);
    			DebugLog.log("ExchRecord","array:length:"+jsonArray.length());
    			
    			// Only the length decides the branch: a non-empty array fills the list, and an
    			// empty one shows the empty view.
    			if(jsonArray!=null&&jsonArray.length()>0) {
    		    	for(int i = 0;i<jsonArray.length();i++)
    		    	{
    		    		JSONObject object = new JSONObject(jsonArray.get(i).toString());
    		    		DebugLog.log("ExchRecord","point of:"+i+"is:"+object.getString("point"));
    		    		HashMap<String,String> map = new HashMap<>();
    		    		map.put("ItemCh", object.getString("type"));
    		    		map.put("ItemNum",object.getString("point"));
    		    		map.put("ItemStatus", object.getString("status"));
    		    		map.put("ItemTime", object.getString("submit_time"));
    		    		
    		    		// Adding through post keeps the records list touched only on the UI
    		    		// thread; the update task is posted after each add, so three entries cause
    		    		// three refreshes.
    		    		activity.handler.post(() -> activity.records.add(map));
    		    		activity.handler.post(activity.updateTask);
    		    	}
    			} else {
    				activity.handler.post(activity.showEmptyTask);
    			}
    			
    		}else if(state.equals("error")){
    			//这个error可能有很多原因，单独分开处理
    			
    			int nErrorCode = Integer.valueOf(jsonObject.getString("errorCode"));
    			// 4004 counts as an empty history rather than a failure; every other code goes to
    			// ApiClient.checkError, which can throw into the catches below.
    			if(nErrorCode == 4004){
    				
    				DebugLog.log("TaskRecord","errorcode = 4004");
    				activity.handler.post(activity.showEmptyTask);		     		
    			}else{
    				ApiClient.checkError(response);
    			}
    		}
    	} catch (JSONException e) {
    		e.printStackTrace();
    		// No what code is set here, so the message carries the default of 0.
    		Message msg = activity.handler.obtainMessage();
    		activity.handler.sendMessage(msg);
    	} catch (NetworkException e) {
    		e.printStackTrace();
    		Message msg = activity.handler.obtainMessage();
    		msg.what = 5;
    		msg.obj = e;
    		activity.handler.sendMessage(msg);
    		
    	}catch (AdApiException e) {
    		DebugLog.log("wz", "exr:"+ e.getCode()+ " message:" + e.getDetail());
    		Message msg = activity.handler.obtainMessage();
    		msg.what = 37;
    		msg.obj = e;
    		activity.handler.sendMessage(msg);
    	}
	}
}
