package com.midatia;

import android.os.Handler;
import android.os.Message;

import java.util.List;

class ResultHandler extends Handler {
  final DownloadClient download;

  ResultHandler(DownloadClient download) {
    this.download = download;
  }

  @Override
  public void handleMessage(Message message) {
    switch (message.what) {
      case 0 :
        String searchMessage = (String) message.obj;
        download.searchCallback.onMessage(searchMessage);
        break;
      case 1 :
        List downloadList = (List) message.obj;
        download.searchCallback.onItems(downloadList);
        break;
      case 2 :
        String listError = (String) message.obj;
        download.listCallback.onError(listError);
        break;
      case 3 :
        List appList = (List) message.obj;
        download.listCallback.onEntries(appList);
        break;
    }
  }
}
