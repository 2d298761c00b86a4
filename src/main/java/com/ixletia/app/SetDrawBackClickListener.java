/*
 * Hands a tap on the withdrawal screen's title-bar back area to goBack, which asks first.
 */
package com.ixletia.app;

import android.view.View;

class SetDrawBackClickListener implements View.OnClickListener
{
  SetDrawBackClickListener(SetDrawActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    this.activity.goBack();
  }

  final SetDrawActivity activity;
}
