/*
 * Handles the start button by hiding it and the title, showing the bottom panel and sliding the
 * left and right views apart. The left animation's SplashAnimationListener does the hand-off to
 * login when that animation ends.
 */
package com.ixletia.app;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class StartButtonClickListener implements android.view.View.OnClickListener  {
	final StartApp activity;
	StartButtonClickListener(StartApp activity)
	{
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {

		// Only bt_open is handled; any other view id does nothing.
		switch (v.getId())
		{
			case R.id.bt_open:
				 activity.startButton.setVisibility(View.GONE);
				 activity.titleView.setVisibility(View.GONE);
				     activity.bottomPanel.setVisibility(View.VISIBLE);
				     activity.rootView.setBackgroundResource(R.drawable.x_bottomcard);
				     Animation leftAnimation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.slide_left);
				     Animation rightAnimation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.slide_right);
				     activity.leftView.setAnimation(leftAnimation);
				     activity.rightView.setAnimation(rightAnimation);
				     
				     // The listener is attached only to the left animation, so the hand-off runs
				     // once rather than once for each side.
				     leftAnimation.setAnimationListener(new SplashAnimationListener(this));
				 
		}

	}
}
