package com.ixletia.app;

import android.view.View;

class SetDrawClickListener implements View.OnClickListener
{
  SetDrawClickListener(SetDrawActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View paramView)
  {
    this.activity.goBack();
  }

  final SetDrawActivity activity;
}
