/*
 * Sends what 6 to TxDetail's handler on every Timer tick, moving each tick from the Timer thread
 * to the handler.
 */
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
    Message message = new Message();
    message.what = 6;
    this.activity.handler.sendMessage(message);
  }

  final TxDetail activity;
}
