package com.midatia;

class NotifyNameTask implements Runnable {
  final DownloadClient download;

  NotifyNameTask(DownloadClient download) {
    this.download = download;
  }

  @Override
  public void run() {
    download.downloadCallback.onName(download.fileName);
  }
}
