package com.ixletia.app;

import android.os.Message;

import java.util.TimerTask;

class CodeCountdownTask extends TimerTask
{
  CodeCountdownTask(SetAccountSendCodeListener sendCodeListener)
  {
    this.sendCodeListener = sendCodeListener;
  }

  public void run()
  {
    Message localMessage = new Message();
    localMessage.what = 1;
    this.sendCodeListener.activity.handler.sendMessage(localMessage);
  }

  final SetAccountSendCodeListener sendCodeListener;
}
