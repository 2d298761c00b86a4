/*
 * Applies download events to the UI on the handler's thread. Message 1 moves the progress bar.
 * Message 2 closes the download dialog and starts installation. Message 0 closes the dialog, shows
 * a failure toast and ends the flow for the listener.
 */
package com.ixletia.update;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.ixletia.util.DebugLog;

class UpdateHandler extends Handler{  
    final UpdateManager manager;

    UpdateHandler(UpdateManager updateManager) {
        manager = updateManager;
    }
    @Override
    public void handleMessage(Message msg)  
    {  
        switch (msg.what)  
        {  
            case 1:  
                //设置进度条位置
                manager.downloadProgressBar.setProgress(manager.downloadProgress);  
                break;  
            case 2:  
                //如果下载完毕，则取消下载对话框显示，转而安装新的apk  
                manager.downloadDialog.dismiss();
                manager.downloadDialog = null;
              	DebugLog.log("wz", "应用下载完成");
            	manager.installApk();  
                break;   
            // 0 is the what value of a plain obtainMessage(), which the download task sends on
            // errors.
            case 0:    
                manager.downloadDialog.dismiss();  
                manager.downloadDialog = null;
                Toast.makeText(manager.context, "无法下载安装文件，请检查SD卡是否挂载", Toast.LENGTH_LONG).show();
                if (null != manager.listener) {
                	manager.listener.onFinished();
                }
                break;     
            default:  
                break;  
        }  
    }
    
}
