/*
 * Handles the "later" button of the update prompt: it closes the prompt and tells the listener the
 * flow is finished, without downloading.
 */
package com.ixletia.update;

import android.content.DialogInterface;

class LaterClickListener implements DialogInterface.OnClickListener {
    final UpdateManager manager;

    LaterClickListener(UpdateManager updateManager) {
        manager = updateManager;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
    	//隐藏当前对话框  
    	dialog.dismiss();
        // 稍后下载
        if (null != manager.listener) {
        	manager.listener.onFinished();
        }
    }
    
}
