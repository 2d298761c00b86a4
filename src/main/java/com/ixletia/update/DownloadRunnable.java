/*
 * Downloads the update package on a worker thread and records the chosen path in the manager for
 * installation. The file goes to external storage when it is mounted, otherwise to the app's
 * private files directory. The stream is read in 1 KB chunks; after every read the percentage is
 * stored in the manager and message 1 is posted, and message 2 is posted at end of stream. The
 * loop stops early once the cancel button sets the interrupt flag. On a URL or I/O error the file
 * is deleted and an empty message (what 0) reports the failure.
 */
package com.ixletia.update;

import android.os.Environment;
import android.os.Message;

import com.ixletia.util.DebugLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

class DownloadRunnable implements Runnable{
	
    final UpdateManager manager;
    
    DownloadRunnable(UpdateManager updateManager) {
        manager = updateManager;
    }

	@Override
    public void run(){
		try {
			// The name carries the server version id, so id 13 gives a name ending in 13.apk.
			String apkName = "jubilo"+ manager.updateInfo.getId()+".apk";
			if (Environment.getExternalStorageState().equals(  
	                Environment.MEDIA_MOUNTED))
	        {  
				manager.saveDir = Environment.getExternalStorageDirectory().getAbsolutePath()+ "/jubilo/Update/";
			
		        File dir = new File(manager.saveDir);  
		        if (!dir.exists()) 
		        { 
		            dir.mkdirs();  
		        }  
		        manager.apkPath = manager.saveDir + apkName;
	        }else{
	        	String path = manager.context.getFilesDir()
	            .getPath()+"/";
	        	
	        	manager.apkPath = path+apkName;//手机内存
	        	DebugLog.log("", "没有安装SD卡:"+ manager.apkPath);
	        }
	        
	        File ApkFile = new File(manager.apkPath);  
	        FileOutputStream fos = new FileOutputStream(ApkFile);  
	        // 下载URL指向的文件
	        URL url = new URL(manager.downloadUrl);  
	        HttpURLConnection conn = (HttpURLConnection) url  
	                .openConnection();
	        // Connecting and each read wait at most 20 seconds, so a stalled server ends in an
	        // IOException and the failure path.
	        conn.setConnectTimeout(20000);
	        conn.setReadTimeout(20000);
	        
	        DebugLog.log("wz", "conn.openConnection()");
	        
	        conn.connect();
	        DebugLog.log("wz", "conn.connect()");
	        int count = conn.getContentLength();  
	          
	        //获取URL的输入流 
	        InputStream is = conn.getInputStream();  
	        DebugLog.log("wz", "getInputStream");
	        byte buf[] = new byte[1024];  
	        int progressTotal = 0;  
	        do  
	        {       
	            //读取文件
	            int numread = is.read(buf);  
	            // read returns -1 at end of stream; Math.max keeps that value from lowering the
	            // total.
	            progressTotal += Math.max(numread, 0);    
	            // An unknown (-1) or zero content length keeps progress at 0; otherwise 51200 of
	            // 102400 bytes gives 50.
	            manager.downloadProgress = count > 0 ? (int) (((float) progressTotal / count) * 100) : 0;  

	            DebugLog.log("wz", "progress:" + manager.downloadProgress + "    interceptFlag:"+manager.interceptFlag);
	             //更新进度 
	            Message msg = manager.handler.obtainMessage();  
	            msg.what = 1;  
	            manager.handler.sendMessage(msg);
	              
	            // A read of 0 is treated as finished, the same as -1.
	            if (numread <= 0)  
	            {      
	               	//下载完成通知安装  
	                msg = manager.handler.obtainMessage();  
	                msg.what = 2;  
	                manager.handler.sendMessage(msg);
	                
	                DebugLog.log("wz", "numread:" + numread);
	                break;  
	            }  
	            fos.write(buf, 0, numread);       
	        } while (!manager.interceptFlag);//点击取消就停止下载 
	        
	        DebugLog.log("wz", "down close();");
	        fos.close();  
	        is.close();
		} catch (MalformedURLException e) {
			e.printStackTrace();
			new File(manager.apkPath).delete();
			manager.handler.sendMessage(manager.handler.obtainMessage());
		} catch (IOException e) {
			e.printStackTrace();
			new File(manager.apkPath).delete();
			manager.handler.sendMessage(manager.handler.obtainMessage());
		}  
        
    }
}
