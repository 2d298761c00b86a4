package com.ixletia.app;

import android.os.Message;

import java.util.TimerTask;

class TxCountdownTask extends TimerTask
{
  TxCountdownTask(TxDetail activity)
  {
    this.activity = activity;
  }

  public void run()
  {
    Message localMessage = new Message();
    localMessage.what = 6;
    this.activity.handler.sendMessage(localMessage);
  }

  final TxDetail activity;
}
