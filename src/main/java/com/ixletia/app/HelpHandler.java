/*
 * Main-thread handler for a help screen that applies worker messages by msg.what. Code 7 appends a
 * map to dataList and refreshes the adapter. Codes 2, 3 and 4 toast the object, 5 and 37 toast the
 * exception, and 3 also closes the screen.
 */
package com.ixletia.app;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.util.HashMap;

import com.ixletia.ad.AdApiException;
import com.ixletia.net.NetworkException;

class HelpHandler extends Handler{
	final HelpActivity2 activity;
	HelpHandler(HelpActivity2 activity) {this.activity= activity;}
	
	@Override
  public void handleMessage(Message msg) {
        switch (msg.what) {
        case 2: {
                Toast.makeText(activity, "" + msg.obj, Toast.LENGTH_LONG).show();
        }
                break;
        case 3: {
                Toast.makeText(activity, "" + msg.obj, Toast.LENGTH_LONG).show();
                activity.finish();
        }
                break;
        case 4:{
                Toast.makeText(activity, "" + msg.obj, Toast.LENGTH_LONG).show();
        }
                break;
        case 5:{
                ((NetworkException) msg.obj).showToast(activity);
        }
                break;
        case 7:{
                // The unchecked cast expects the sender to put a HashMap in msg.obj.
                HashMap<String, Object> map = (HashMap<String, Object>)msg.obj;
                activity.dataList.add(map);
                activity.adapter.notifyDataSetChanged(); 
        }
                break;
        case 37:{
                ((AdApiException) msg.obj).showToast(activity);
                // API error code 100 sends the user to relogin and closes this screen.
                if(((AdApiException) msg.obj).getCode() == 100){
                        glApplication.relogin(activity);
                    activity.finish();
                    }
                break;}
                
        }
        // Runs for every message, so the loading indicator is hidden on success, failure and
        // unknown codes alike.
        activity.dismissLoading();
        super.handleMessage(msg);
  }
}
