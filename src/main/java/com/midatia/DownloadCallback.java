package com.midatia;

public interface DownloadCallback {
  void onBytes(long totalBytes);
  void onName(String name);
}
