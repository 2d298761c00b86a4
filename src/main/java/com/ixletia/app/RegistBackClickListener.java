/*
 * Sends a tap on the register screen's back button to goBack, which confirms before leaving.
 */
package com.ixletia.app;

import android.view.View;

class RegistBackClickListener
  implements View.OnClickListener
{
  final RegistLaojin activity;

  RegistBackClickListener(RegistLaojin registActivity)
  {
    activity = registActivity;
  }

  @Override
  public void onClick(View view)
  {
    activity.goBack();
  }
}
