/*
 * Handles the "update now" button: it closes the prompt, opens the download dialog (which submits
 * the download task), and clears the cancel flag.
 */
package com.ixletia.update;

import android.content.DialogInterface;

class UpdateClickListener implements DialogInterface.OnClickListener {
    final UpdateManager manager;

    UpdateClickListener(UpdateManager updateManager) {
        manager = updateManager;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        //隐藏当前对话框  
        dialog.dismiss();
        //显示下载对话框  
        manager.showDownloadDialog();
    	manager.interceptFlag = false;
    }
    
}
