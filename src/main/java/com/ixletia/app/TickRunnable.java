package com.ixletia.app;

/**
 * LoginLaojin holds it as tickTask but nothing in the given code schedules it and no caller says
 * what a tick does, so its run is empty.
 */
class TickRunnable implements Runnable {
	final LoginLaojin activity;
	TickRunnable(LoginLaojin activity)
	{
		this.activity=activity;
	}
	@Override
	public void run() {
	}
}
