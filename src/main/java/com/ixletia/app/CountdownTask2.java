package com.ixletia.app;

import android.os.Message;

import java.util.TimerTask;

class CountdownTask2 extends TimerTask {
	final SendCodeClickListener2 parent;
	CountdownTask2(SendCodeClickListener2 parent)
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
