/*
 * Dialog button listener that finishes SetFeedbackActivity on any button; which is ignored.
 */
package com.ixletia.app;

import android.content.DialogInterface;

class SetFeedbackDialogListener implements DialogInterface.OnClickListener
{
  SetFeedbackDialogListener(SetFeedbackActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(DialogInterface dialog, int which)
  {
    this.activity.finish();
  }

  final SetFeedbackActivity activity;
}
