package com.ixletia.app;

import android.view.View;

class SetAccountBackClickListener implements View.OnClickListener
{
  SetAccountBackClickListener(SetAccountActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View paramView)
  {
    this.activity.goBack();
  }

  final SetAccountActivity activity;
}
