package com.midatia;

import java.io.File;

class DownloadRunnable implements Runnable {
  final DxettzNativeService service;
  final DownloadRequest request;

  DownloadRunnable(DxettzNativeService service, DownloadRequest request) {
    this.service = service;
    this.request = request;
  }

  @Override
  public void run() {
    try {
      String dirPath = StorageUtil.getRootPath();
      request.timing.startTime = System.currentTimeMillis();

      if (!new FileDownloader(service, request.getUrl(), request.getName()
          + ".apk", request.getSize(), 1).start(1)) {
        service.onDownloadFailed();
        return;
      }

      StatsReporter.reportDownload(service, request.getId(), request.getSourceTag());
      File fileLocation = new File(dirPath + "/download", request.getName()
          + ".apk");//apk存放下载位置
      if (fileLocation.exists() && ApkInstaller.install(service, fileLocation.getPath())) {
        request.put(ParamKeys.finishTimeKey,
            String.valueOf(System.currentTimeMillis()));
        request.put(ParamKeys.stateKey, "0");
        service.completed.add(request);// 添加到已完成
      }
    } catch (Exception e) {
      e.printStackTrace();
      service.onDownloadFailed();
    } finally {
      // 从下载中列表移除当前任务
      for (int i = 0; i < service.downloading.size(); i++) {
        if (service.downloading.get(i).getName().equals(request.getName())) {
          service.downloading.remove(i);
          service.notifyChanged();
          break;
        }
      }
    }
  }
}
