package com.ixletia.app;

import android.view.animation.Animation;

/**
 * LoadApp's fade: when it ends the screen may go on to StartApp (once the version check is done too).
 */
class AnimationEndListener implements Animation.AnimationListener {
	final LoadApp activity;
	AnimationEndListener(LoadApp activity)
	{
		this.activity=activity;
	}
	@Override
	public void onAnimationEnd(Animation animation) {
		activity.animationDone = true;
		activity.startIfReady();
	}

	@Override
	public void onAnimationRepeat(Animation animation) { }

	@Override
	public void onAnimationStart(Animation animation) { }
}
