package com.midatia;

public interface FileCallback {
  void onFileName(String source);
  void onFileSize(String source, long size);
}
