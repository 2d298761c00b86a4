/*
 * Opens the detail screen for a tapped message. Its title, body and message id are taken from the
 * activity's message list at the tapped position and passed as string extras.
 */
package com.ixletia.app;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixletia.util.DebugLog;

class GetMsgItemClickListener implements AdapterView.OnItemClickListener{
	final GetMsg activity;
	GetMsgItemClickListener(GetMsg activity) {this.activity = activity;}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		DebugLog.log("GetMsg","onItemClick: arg2: "+position);
			
		DebugLog.log("GetMsg","参数title: "+activity.messages.get(position).get("itemtitle"));
		DebugLog.log("GetMsg","参数 time:" + activity.messages.get(position).get("itemtime"));
		DebugLog.log("GetMsg","参数 body:" + activity.messages.get(position).get("itembody"));
		DebugLog.log("GetMsg","参数 hasread:" + activity.messages.get(position).get("itemhasread"));
		DebugLog.log("GetMsg","参数 msgid:" + activity.messages.get(position).get("itemmsgid"));
		
		Intent intent = new Intent(activity, CopyOfGetMsgDetail.class);
		// Appending an empty string turns each value into text, so a missing key arrives as the
		// string "null" rather than null.
		intent.putExtra("ettitle", activity.messages.get(position).get("itemtitle")+"");//itemtitle
		intent.putExtra("etbody", activity.messages.get(position).get("itembody")+"");//itembody
		intent.putExtra("etid", activity.messages.get(position).get("itemmsgid")+"");//id
		activity.startActivity(intent);		
	}
}
