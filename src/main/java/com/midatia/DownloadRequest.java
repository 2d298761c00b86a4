package com.midatia;

import java.io.Serializable;
import java.util.HashMap;

/**
 * One app to download: what DownloadClient's search and list report, and what
 * DxettzNativeService takes in its start intent (extra DxettzNativeService.EXTRA_REQUEST).
 * put/get hold what the service notes on it (ParamKeys).
 */
public class DownloadRequest implements Serializable {
  private final String id;
  private final String name;
  private final String url;
  private final long size;
  private final String sourceTag;
  private final HashMap<String, String> values = new HashMap<String, String>();
  final Timing timing = new Timing();

  static class Timing implements Serializable {
    long startTime;
  }

  public DownloadRequest(String id, String name, String url, long size, String sourceTag) {
    this.id = id;
    this.name = name;
    this.url = url;
    this.size = size;
    this.sourceTag = sourceTag;
  }

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public String getUrl() {
    return url;
  }

  public long getSize() {
    return size;
  }

  public String getSourceTag() {
    return sourceTag;
  }

  void put(String key, String value) {
    values.put(key, value);
  }

  String get(String key) {
    return values.get(key);
  }
}
