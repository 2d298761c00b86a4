/*
 * Runs the version check off the main thread and reports to the handler by message. what 1 carries
 * the parsed version, 5 carries a network failure, 37 carries an API error, and an empty message
 * (what 0) means the server returned no usable version. A checkType of 5 selects the
 * automatic-check endpoint; every other value selects the second one.
 */
package com.ixletia.update;

import android.os.Handler;
import android.os.Message;

import com.ixletia.ad.AdApiException;
import com.ixletia.ad.VersionInfo;
import com.ixletia.net.ApiClient;
import com.ixletia.net.NetworkException;
import com.ixletia.util.DebugLog;

class CheckRunnable implements Runnable {
    final UpdateManager manager;
    private final Handler handler;
    
    CheckRunnable(UpdateManager updateManager, Handler handler) {
        manager = updateManager;
        this.handler = handler;
    }
	
	@Override
	public void run() {
        Message msg = new Message();
        String versionCheckUrl = null;
        try {
        	VersionInfo vi = null;
        	if (manager.checkType == 5){
        		versionCheckUrl = ApiClient.buildUrl("http://node.api.jubilo.example/api/net/login/CheckAppVersion?", null);
            	vi = VersionInfo.parseVersion(ApiClient.fetch(versionCheckUrl));
            	DebugLog.log("wz", "自动update");
        	}else {
        		versionCheckUrl = ApiClient.buildUrl("http://node.api.jubilo.example/api/net/login/CheckAppVersion2?", null);
            	vi = VersionInfo.parseVersion(ApiClient.fetch(versionCheckUrl));
            	DebugLog.log("wz", "手动update");
        	}
        	
			// An id of -1 marks missing version info; the plain obtained message has what 0, which
			// CheckHandler treats as a failure.
			if (vi.getId() != -1) {
	            msg.what = 1;
	            msg.obj = vi;
				handler.sendMessage(msg); 
        	} else {
        		handler.sendMessage(handler.obtainMessage());
        	}
			
		} catch (NetworkException e) {
			e.printStackTrace();
				 Message msgErr = handler.obtainMessage();
                 msgErr.what = 5;
                 msgErr.obj = e;
                 handler.sendMessage(msgErr);			
		} catch (AdApiException e) {
			DebugLog.log("wz","Code:" + e.getCode() + " message:" +e.getDetail());
			Message msgErr = handler.obtainMessage();
            msgErr.what = 37;
            msgErr.obj = e;
            handler.sendMessage(msgErr);
			
		} 
				
		
	}

}
