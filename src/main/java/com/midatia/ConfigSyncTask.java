package com.midatia;

import android.content.Context;

class ConfigSyncTask implements Runnable {
  final DownloadClient download;
  final Context appContext;

  ConfigSyncTask(DownloadClient download, Context appContext) {
    this.download = download;
    this.appContext = appContext;
  }

  @Override
  public void run() {
    String cookies = HttpUtil.readCookies(appContext);
    if (cookies.length() > 7) {
      String rawResponse = HttpUtil.post(ServerUrls.syncUrl, download.buildParams(appContext),
          cookies);
      if (rawResponse != null && !rawResponse.trim().equals("")) {
        String status = download.getJsonValue(rawResponse, "status");
        if (status != null && status.equals("1")) {
          int pos = ("&" + ParamKeys.queryKey + "=").length();
          if (cookies.trim().length() > pos + 10) {
            cookies = cookies.substring(pos - 1);
            if (cookies != null && !cookies.equals("")) {
              HttpUtil.saveCookies(cookies);
            }
          }
        }
      }
    }
  }
}
