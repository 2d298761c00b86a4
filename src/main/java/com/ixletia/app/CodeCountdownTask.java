/*
 * Timer task that, on each tick, posts a new message with what = 1 to the account activity's
 * handler, so the countdown is advanced on the handler's thread instead of the timer thread.
 */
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
    Message message = new Message();
    message.what = 1;
    this.sendCodeListener.activity.handler.sendMessage(message);
  }

  final SetAccountSendCodeListener sendCodeListener;
}
