package com.midatia;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.widget.Toast;

import com.ixletia.app.R;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Downloads and installs the apps it is started with: each start intent carries one
 * DownloadRequest (extra EXTRA_REQUEST), run by a DownloadRunnable on its own thread. Each change
 * of the lists goes out as the broadcast ACTION_CHANGED (within the app) with their sizes.
 */
public class DxettzNativeService extends Service {
  public static final String EXTRA_REQUEST = "com.midatia.request";
  public static final String ACTION_CHANGED = "com.midatia.DOWNLOADS_CHANGED";

  final List<DownloadRequest> downloading = new CopyOnWriteArrayList<DownloadRequest>();
  final List<DownloadRequest> completed = new CopyOnWriteArrayList<DownloadRequest>();

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    DownloadRequest request = intent == null ? null
        : (DownloadRequest) intent.getSerializableExtra(EXTRA_REQUEST);
    if (request != null) {
      downloading.add(request);
      notifyChanged();
      new Thread(new DownloadRunnable(this, request)).start();
    }
    return START_NOT_STICKY;
  }

  void notifyChanged() {
    sendBroadcast(new Intent(ACTION_CHANGED).setPackage(getPackageName())
        .putExtra("downloading", downloading.size()).putExtra("completed", completed.size()));
  }

  void onDownloadFailed() {
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        Toast.makeText(DxettzNativeService.this, R.string.midatia_download_failed,
            Toast.LENGTH_SHORT).show();
      }
    });
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
