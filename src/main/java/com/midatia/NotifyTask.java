package com.midatia;

class NotifyTask implements Runnable {
  final DownloadClient download;

  NotifyTask(DownloadClient download) {
    this.download = download;
  }

  @Override
  public void run() {
    download.downloadCallback.onBytes(download.totalSize);
  }
}
