/*
 * Passes a tap on the feedback screen's title-bar back area to goBack, which confirms before
 * leaving.
 */
package com.ixletia.app;

import android.view.View;

class SetFeedbackBackClickListener implements View.OnClickListener
{
  SetFeedbackBackClickListener(SetFeedbackActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    this.activity.goBack();
  }

  final SetFeedbackActivity activity;
}
