package com.midatia;

import android.content.DialogInterface;

class ExitClickListener implements DialogInterface.OnClickListener {

  final DxettzNativeActivity activity;

  ExitClickListener(DxettzNativeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.finish();
  }
}
