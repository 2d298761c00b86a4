/*
 * Drives the in-app update flow and holds the state its helper classes share. checkUpdate reads
 * the installed version, may show a waiting dialog, and submits the server check to the shared
 * pool. The check handler then opens the update prompt, whose buttons either end the flow or open
 * the download dialog, which starts the download task. The download handler calls installApk,
 * which accepts the file only if its package name and signatures match the running app, and then
 * hands it to the system installer. The fields are package-visible so the handlers, listeners and
 * runnables read and write them directly.
 */
package com.ixletia.update;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import com.ixletia.ad.VersionInfo;
import com.ixletia.app.R;
import com.ixletia.util.DebugLog;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

public class UpdateManager 
{ 
    private static UpdateManager instance = null;
    
    public int currentVersionCode = 0;  //版本号 
    public VersionInfo updateInfo = null; //返回的版本信息  
    
    Context context; 
    int downloadProgress; 
    private Dialog dialog = null; 
    Dialog downloadDialog = null;  
    ProgressBar downloadProgressBar = null; 
    ProgressDialog checkDialog = null;
    boolean interceptFlag = false;//点击取消后为true，停止下载 
    String updateMessage="";  
    String downloadUrl = "";  
    String saveDir = "";  
    String apkPath = "";  
    private String versionName = ""; 
    public UpdateListener listener = null;
    /**
     * 5 selects the automatic-check endpoint in CheckRunnable; any other value selects the other
     * endpoint.
     */
    public int checkType = 5;
    
    public static UpdateManager getInstance(){
    	if (null == instance){
    		instance = new UpdateManager();
    	}
    	return instance;
    }
    
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the manager, so
     * progress and install messages run on that thread.
     */
    Handler handler = new UpdateHandler(this);
    
    private boolean grantExecPermission(String path){
       // 运行系统命令
    	try {
			// Runs chmod 755 on the file and waits for it; exit status 0 gives true, and any other
			// status or an exception gives false.
			if(Runtime.getRuntime().exec("chmod 755 "+path).waitFor() == 0)
			{
	        	DebugLog.log("wz", "权限修改成功");
				return true;
			}
	        else
	        {	
	        	DebugLog.log("wz", "权限修改失败");
	                return false;
	        }
		} catch (IOException e1) {
			e1.printStackTrace();
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}
		return false;
    	
    }
    
    /**
     * 检查下载的apk与当前应用的包名和签名是否一致
     */
    private boolean matchesOwnPackage(File apkfile) {
    	try {
    		PackageManager pm = context.getPackageManager();
    		// Reads the archive's package name and signing certificates without installing it;
    		// null means the file could not be parsed as a package.
    		PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkfile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
    		if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0
    				|| !context.getPackageName().equals(archiveInfo.packageName)) {
    			return false;
    		}
    		PackageInfo ownInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
    		if (ownInfo.signatures == null || ownInfo.signatures.length == 0) {
    			return false;
    		}
    		Signature[] downloaded = archiveInfo.signatures.clone();
    		Signature[] own = ownInfo.signatures.clone();
    		// Sorting both copies by their character form makes the comparison ignore order: [B,
    		// A] matches [A, B], but [A] does not match [A, B].
    		Arrays.sort(downloaded, (a, b) -> a.toCharsString().compareTo(b.toCharsString()));
    		Arrays.sort(own, (a, b) -> a.toCharsString().compareTo(b.toCharsString()));
    		return Arrays.equals(downloaded, own);
    	} catch (PackageManager.NameNotFoundException e) {
    		e.printStackTrace(System.err);
    		return false;
    	}
    }
    
    /**
     * 从apk中获取版本信息
     */
    private void loadVersionInfo(){
		try {
			// Flag 0 requests no extra data, since only versionName and versionCode are read; if
			// the lookup fails, currentVersionCode keeps its previous value, 0 at first.
			PackageInfo packageInfo=context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			versionName = packageInfo.versionName;
	        currentVersionCode=packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace(System.err);  
		}         
    	
    }
    
    final void showUpdateDialog()  
    {  
    	AlertDialog.Builder builder = new AlertDialog.Builder(context); 
        builder.setTitle("软件版本更新");  
        // Not cancelable, so the prompt closes only through its two buttons, and each button
        // handles the listener.
        builder.setCancelable(false);
        builder.setMessage(updateMessage); 
        
        builder.setPositiveButton("立即更新", new UpdateClickListener(this));
        builder.setNegativeButton("以后再说", new LaterClickListener(this));  
        dialog = builder.create();  
        dialog.show();  
    }
    
    final void showDownloadDialog()  
    {  
    	AlertDialog.Builder builder = new AlertDialog.Builder(context); 
        builder.setTitle("发现新版本");  
        builder.setMessage("【Jubilo】正在更新中...\n更新成功即有更多机会赚取积分。");
        builder.setCancelable(false);    
        
        // The progress bar is kept in a field so UpdateHandler can set its position from download
        // messages.
        View v = LayoutInflater.from(context).inflate(R.layout.update_progress, null);  
        downloadProgressBar=(ProgressBar)v.findViewById(R.id.update_progress);  
        downloadProgressBar.setClickable(false);
        builder.setView(v);  
          
        // Cancel only sets interceptFlag; the running task notices it at its next loop check.
        builder.setNegativeButton("取消", new CancelClickListener(this));  
        
        downloadDialog = builder.create();
        downloadDialog.show();
        
        startDownload();  
    }  
    
    /**
     * One task instance is reused for every download, and it reads its inputs from this manager
     * each time it runs.
     */
    private Runnable downloadTask = new DownloadRunnable(this);
    
    private void startDownload() {
        ThreadPool.getExecutor().execute(downloadTask);
    }
    
    final void installApk()  
    {   
    	File apkfile = new File(apkPath);
    	
        // A missing file ends here without calling the listener.
        if (!apkfile.exists()) { 
        	return; 
        } 
        
        if (!matchesOwnPackage(apkfile)) {
        	DebugLog.log("wz", "installApk(): package check failed");
        	apkfile.delete();
        	return;
        }
          
        // 没有SD卡时，apk在手机内存中，需要修改文件权限
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
        	grantExecPermission(apkPath);
        } 
        //通过Intent安装APK文件  
        Intent i = new Intent(Intent.ACTION_VIEW);  
        DebugLog.log("wz", "installApk():" + Uri.parse("file://"+ apkfile.toString()).toString());
        i.setDataAndType(Uri.parse("file://"+ apkfile.toString()),  
                "application/vnd.android.package-archive");                                             
        context.startActivity(i);
        // The listener is told the flow is finished as soon as the installer is launched, not when
        // installation completes.
        if (null != listener) {
        	listener.onFinished();
        }
    }

    /**
     * Sets the context that every later dialog and download step uses, and refreshes
     * currentVersionCode; each call creates a new CheckHandler that carries its showDialog choice.
     */
    public void checkUpdate(Context c, boolean showDialog, UpdateListener listener, int checkType)
    { 
    	context = c;
    	this.listener = listener;
    	this.checkType = checkType;
    	loadVersionInfo();
    	if (showDialog){
    		checkDialog = ProgressDialog.show(context, null, "正在检测，请稍后...", true, true);  
    	}
    	final Handler handler = new CheckHandler(this, showDialog);
    	ThreadPool.getExecutor().execute(new CheckRunnable(this, handler));
    }
  
}
