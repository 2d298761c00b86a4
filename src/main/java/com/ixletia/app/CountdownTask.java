/*
 * Ticks once per timer period by posting a message with what=1 to the registration activity's
 * handler. The countdown itself runs on the handler's thread; this task only logs the seconds
 * left.
 */
package com.ixletia.app;

import android.os.Message;

import com.ixletia.util.DebugLog;

import java.util.TimerTask;

  class CountdownTask extends TimerTask
  {
    final SendCodeClickListener owner;

    CountdownTask(SendCodeClickListener listener)
    {
      super();
      owner = listener;
    }

    @Override
    public void run()
    {
      DebugLog.debug("run", "run: t = " + owner.activity.countdownSeconds);
      Message message = new Message();
      message.what = 1;
      owner.activity.handler.sendMessage(message);
    }
  }
