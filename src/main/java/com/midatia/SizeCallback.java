package com.midatia;

public interface SizeCallback {
  void onSizeKnown(long size);
  void onStatus(String status);
}
