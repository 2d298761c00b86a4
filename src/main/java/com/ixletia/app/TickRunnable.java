package com.ixletia.app;

/**
 * LoginLaojin holds it as tickTask, but nothing schedules it; its run is empty.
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
