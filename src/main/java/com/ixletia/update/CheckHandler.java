/*
 * Acts on the version check result on the handler's thread. A newer version opens the update
 * prompt. An up-to-date version is reported to the listener, or shown in a dialog when there is no
 * listener. API and network errors show a toast. It closes the waiting dialog that the check
 * opened, and for any result other than success it tells the listener the flow has finished.
 */
package com.ixletia.update;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.ixletia.ad.AdApiException;
import com.ixletia.ad.VersionInfo;
import com.ixletia.net.NetworkException;

class CheckHandler extends Handler {
	private final boolean showDialog;
    final UpdateManager manager;

    CheckHandler(UpdateManager updateManager, boolean show) {
        manager = updateManager;
        showDialog = show;
    }
    @Override
    public void handleMessage(Message msg){
    	// 关闭等待对话框
        if (showDialog && manager.checkDialog != null) {
        	manager.checkDialog.dismiss();
        	manager.checkDialog = null;
        }
        if (msg.what == 1) { 
        	// 返回结果是 成功
        	manager.updateInfo = (VersionInfo) msg.obj;
        	if (manager.updateInfo != null){     		
				// Compares the installed versionCode with the server id: installed 12 and server
				// 13 opens the prompt, while a server id of 12 or lower goes to the up-to-date
				// branch.
				if (manager.currentVersionCode < manager.updateInfo.getId()) {
					manager.downloadUrl = manager.updateInfo.getUrl();
					manager.updateMessage = manager.updateInfo.getInfo(); 
				    //提示升级  
					 manager.showUpdateDialog();
				}else{
					// This branch reads the listener through the shared instance rather than
					// through manager.
					if (null != UpdateManager.getInstance().listener) {
						UpdateManager.getInstance().listener.onVersionChecked(true);
					}else {
					// 如果已经是最新版本且没有监听器，提示已经是最新版本
						AlertDialog.Builder builder = new AlertDialog.Builder(manager.context);
						builder.setTitle("系统提示"); 
						builder.setMessage("您当前已经是最新版本");
						builder.setPositiveButton("确定", null);
						builder.create().show();
					}
				}
            }  
        } else if (msg.what == 37) {
        	AdApiException exc = (AdApiException) msg.obj;
        	exc.showToast(manager.context);
        } else if (msg.what == 5) { //链接错误
        	NetworkException exc = (NetworkException) msg.obj;
        	exc.showToast(manager.context);
            	
        } else { 
        	if (showDialog) {
	        	// 如果获取升级信息时发生异常，而且显示了等待对话框，提示无法获取版本更新信息
				AlertDialog.Builder builder = new AlertDialog.Builder(manager.context);
				builder.setTitle("系统提示"); 
				builder.setMessage("无法获取版本更新信息");
				builder.setPositiveButton("确定", null);
				builder.create().show();
        	}
        }
        // For a success result (what 1) the listener is not called here; the prompt's buttons or
        // the up-to-date branch handle it.
        if (msg.what != 1 && null != manager.listener) {
        	// 获取版本信息失败时，同样通知监听器继续
        	manager.listener.onFinished();
        }
    }
}
