package com.ixletia.app;

import android.view.View;

class SubmitClickListener
  implements View.OnClickListener
{
  final RegistLaojin activity;

  SubmitClickListener(RegistLaojin registActivity)
  {
    activity = registActivity;
  }

  @Override
  public void onClick(View view)
  {
    activity.goBack();
  }
}
