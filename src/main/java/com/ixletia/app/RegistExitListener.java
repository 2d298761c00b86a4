/*
 * Dialog button handler for the registration screen. A click closes the activity, whichever button
 * was pressed.
 */
package com.ixletia.app;

import android.content.DialogInterface;

class RegistExitListener implements DialogInterface.OnClickListener
  {
    final RegistLaojin activity;

    RegistExitListener(RegistLaojin registActivity)
    {
      activity = registActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
      activity.finish();
    }
  }
