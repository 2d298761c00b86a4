package com.midatia;

class NotifySizeTask implements Runnable {
  final DownloadClient download;

  NotifySizeTask(DownloadClient download) {
    this.download = download;
  }

  @Override
  public void run() {
    download.sizeCallback.onSizeKnown(download.totalSize);
  }
}
