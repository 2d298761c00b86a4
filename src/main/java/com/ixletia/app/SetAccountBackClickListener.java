/*
 * Click listener that hands the back action to SetAccountActivity by calling its goBack method.
 */
package com.ixletia.app;

import android.view.View;

class SetAccountBackClickListener implements View.OnClickListener
{
  SetAccountBackClickListener(SetAccountActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    this.activity.goBack();
  }

  final SetAccountActivity activity;
}
