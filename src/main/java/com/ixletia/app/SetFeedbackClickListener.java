package com.ixletia.app;

import android.view.View;

class SetFeedbackClickListener implements View.OnClickListener
{
  SetFeedbackClickListener(SetFeedbackActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View paramView)
  {
    this.activity.goBack();
  }

  final SetFeedbackActivity activity;
}
