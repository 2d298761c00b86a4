package com.midatia;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebProgressClient extends WebChromeClient {
  final DxettzNativeActivity activity;

  WebProgressClient(DxettzNativeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onProgressChanged(WebView webview, int percent) {
    super.onProgressChanged(webview, percent);
    if (percent >= 40) {
      activity.onPageReady();
    }
  }
}
