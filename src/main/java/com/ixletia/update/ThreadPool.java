/*
 * Keeps one shared cached thread pool for background work. The pool is created by the constructor
 * or lazily by getExecutor, and is dropped by shutdownExecutor so that the next getExecutor builds
 * a new one.
 */
package com.ixletia.update;

import android.content.Context;
import android.os.Build;

import com.ixletia.util.DebugLog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPool {
    private static ExecutorService executor = null;
    private static Context appContext;
    public static final int sdkVersion = Build.VERSION.SDK_INT;


    /**
     * Each construction replaces the static executor and the application context.
     */
    public ThreadPool(Context context) {
        appContext = context.getApplicationContext();
        executor = Executors.newCachedThreadPool();
    }

    public static synchronized ExecutorService getExecutor(){
        if(executor == null){
        	DebugLog.log("duijie", "Pool null");
            executor = Executors.newCachedThreadPool();
        }

        return executor;
    }

    /**
     * After shutdown, tasks already submitted still run but no new ones are accepted; clearing the
     * reference lets getExecutor start over.
     */
    public static void shutdownExecutor() {
        if(executor != null) {
	    	if (!executor.isShutdown()) {
	            executor.shutdown();
	        }
	        executor = null;
        }
    }
}
