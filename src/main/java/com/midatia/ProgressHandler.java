/*
 * Updates the activity's progressBar from handled messages: what 0 sets the progress to the
 * Integer in obj, what 1 hides the bar, and other codes do nothing.
 */
package com.midatia;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class ProgressHandler extends Handler {
  final DxettzNativeActivity activity;

  ProgressHandler(DxettzNativeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    switch (msg.what) {
      case 0 :
        activity.progressBar.setProgress((Integer) msg.obj);
        break;
      case 1 :
        activity.progressBar.setVisibility(View.GONE);
        break;
    }
  }
}
