package com.midatia;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.ixletia.app.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's calls for a host app. Make it on the main thread: each call works on its own thread
 * and hands its answer to the caller's callback on the thread that made the client.
 * Search and list answers are DownloadRequests (source tag "search" / "list") that can be handed
 * to DxettzNativeService.
 */
public class DownloadClient {
  final Context context;
  final Handler handler = new ResultHandler(this);
  DownloadCallback downloadCallback;
  SizeCallback sizeCallback;
  SearchCallback searchCallback;
  ListCallback listCallback;
  String fileName;
  long totalSize;

  public DownloadClient(Context context) {
    this.context = context.getApplicationContext();
  }

  /** Sends the config cookie to the SDK's server; the server's yes keeps it. */
  public void syncConfig() {
    new Thread(new ConfigSyncTask(this, context)).start();
  }

  /** Downloads url into the SDK's download folder: onName first, then onBytes (-1 on failure). */
  public void download(final String url, DownloadCallback callback) {
    downloadCallback = callback;
    new Thread() {
      @Override
      public void run() {
        readFileInfo(url);
        handler.post(new NotifyNameTask(DownloadClient.this));
        if (!new FileDownloader(context, url, fileName, totalSize, 1).start(1)) {
          totalSize = -1;
        }
        handler.post(new NotifyTask(DownloadClient.this));
      }
    }.start();
  }

  /** The size in bytes of the file at url (-1 when not known). */
  public void querySize(final String url, SizeCallback callback) {
    sizeCallback = callback;
    new Thread() {
      @Override
      public void run() {
        readFileInfo(url);
        handler.post(new NotifySizeTask(DownloadClient.this));
      }
    }.start();
  }

  /** The apps whose name holds the keyword, or the reason there are none. */
  public void search(final String keyword, SearchCallback callback) {
    searchCallback = callback;
    new Thread() {
      @Override
      public void run() {
        queryApps("keyword=" + HttpUtil.encode(keyword), "search", 0, 1);
      }
    }.start();
  }

  /** All the apps on offer, or the reason there are none. */
  public void list(ListCallback callback) {
    listCallback = callback;
    new Thread() {
      @Override
      public void run() {
        queryApps("", "list", 2, 3);
      }
    }.start();
  }

  String buildParams(Context context) {
    return "pkg=" + HttpUtil.encode(context.getPackageName()) + "&model="
        + HttpUtil.encode(Build.MODEL);
  }

  String getJsonValue(String json, String key) {
    try {
      return new JSONObject(json).optString(key, null);
    } catch (JSONException e) {
      return null;
    }
  }

  /** Asks for the file's headers: its name (last part of the path) and its length. */
  void readFileInfo(String url) {
    String path = url;
    totalSize = -1;
    try {
      HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
      conn.setConnectTimeout(20000);
      conn.setReadTimeout(20000);
      if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
        totalSize = conn.getContentLengthLong();
      }
      path = conn.getURL().getPath();
      conn.disconnect();
    } catch (IOException e) {
      e.printStackTrace();
    }
    fileName = path.substring(path.lastIndexOf('/') + 1);
  }

  /** Sends errorWhat with a message, or listWhat with the apps, to the handler. */
  void queryApps(String params, String tag, int errorWhat, int listWhat) {
    String reply = HttpUtil.post(ServerUrls.appsUrl, params, null);
    Message msg = handler.obtainMessage(errorWhat, context.getString(R.string.midatia_network_error));
    if (reply != null && !"1".equals(getJsonValue(reply, "status"))) {
      msg.obj = getJsonValue(reply, "message");
    } else if (reply != null) {
      try {
        JSONArray apps = new JSONObject(reply).getJSONArray("data");
        List<DownloadRequest> list = new ArrayList<DownloadRequest>();
        for (int i = 0; i < apps.length(); i++) {
          JSONObject app = apps.getJSONObject(i);
          list.add(new DownloadRequest(app.getString("id"), app.getString("name"),
              app.getString("url"), app.getLong("size"), tag));
        }
        msg = handler.obtainMessage(listWhat, list);
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    msg.sendToTarget();
  }
}
