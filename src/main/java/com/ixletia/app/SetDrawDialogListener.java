package com.ixletia.app;

import android.content.DialogInterface;

class SetDrawDialogListener implements DialogInterface.OnClickListener
{
  SetDrawDialogListener(SetDrawActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.activity.finish();
  }

  final SetDrawActivity activity;
}
