/*
 * Handles the cancel button of the download dialog. It sets the manager flag that the download
 * loop checks after each chunk, then tells the listener that the update flow is over.
 */
package com.ixletia.update;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final UpdateManager manager;

    CancelClickListener(UpdateManager updateManager) {
        manager = updateManager;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        //隐藏当前对话框  
        dialog.dismiss();  
        //设置下载状态为取消  
        manager.interceptFlag = true;
        if (null != manager.listener) {
        	manager.listener.onFinished();
        }
    }
    
}
