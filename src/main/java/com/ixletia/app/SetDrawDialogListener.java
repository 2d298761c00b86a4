/*
 * Dialog button listener that finishes SetDrawActivity whichever button was pressed; which is
 * ignored.
 */
package com.ixletia.app;

import android.content.DialogInterface;

class SetDrawDialogListener implements DialogInterface.OnClickListener
{
  SetDrawDialogListener(SetDrawActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(DialogInterface dialog, int which)
  {
    this.activity.finish();
  }

  final SetDrawActivity activity;
}
