/*
 * Dialog button handler for SetAccountActivity. A click closes the activity, whichever dialog
 * button was pressed.
 */
package com.ixletia.app;

import android.content.DialogInterface;

class SetAccountExitListener
  implements DialogInterface.OnClickListener
{
  final SetAccountActivity activity;

  SetAccountExitListener(SetAccountActivity setAccountActivity)
  {
    activity = setAccountActivity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    activity.finish();
  }
}
