/*
 * Sends what 1 to SetPasswardActivity's handler on every Timer tick, handing each tick from the
 * timer's thread to the handler.
 */
package com.ixletia.app;

import android.os.Message;

import java.util.TimerTask;

class PasswordCountdownTask extends TimerTask {
	final PasswordSendCodeClickListener parent;
	PasswordCountdownTask(PasswordSendCodeClickListener parent)
	{
		this.parent=parent;
	}
	
	@Override
	public void run() {
		Message message = new Message();
		message.what = 1;
		parent.activity.handler.sendMessage(message);
	}
}
