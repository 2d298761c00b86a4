/*
 * Listens to the splash slide animation. At start it paints the root view black. At end it hides
 * both sliding views, assigns fixed values to the activity's login fields, opens LoginLaojin with
 * a logintype chosen from those fields and then finishes the splash screen.
 */
package com.ixletia.app;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;

class SplashAnimationListener implements android.view.animation.Animation.AnimationListener  {
	final StartButtonClickListener parent;
	SplashAnimationListener(StartButtonClickListener parent)
	{
		this.parent=parent;
	}
	@Override
	public void onAnimationEnd(Animation animation) {
		parent.activity.leftView.setVisibility(View.GONE);
		parent.activity.rightView.setVisibility(View.GONE);
		parent.activity.token="";
		parent.activity.hasAccount = true;
		parent.activity.phone="10000000000";
		parent.activity.password="PASSWORD";
		parent.activity.code=111111L;
		// logintype 13 is sent when there is no token. With a token, 11 is sent when an account
		// exists and code-1 is below 111111, and 12 otherwise, with only the phone.
		Intent intent;
		//初次进入
		if (parent.activity.token == null || parent.activity.token == "")
		{
			intent = new Intent(parent.activity, LoginLaojin.class);
			intent.putExtra("logintype", "13");
		}
		else
		{
			//如果已经登陆,出现邀请码并且邀请码有效
			if (parent.activity.hasAccount &&  parent.activity.code-1 < 111111L)
			{
				// With code 111111 the test reads 111110 < 111111, so this branch passes both the
				// stored phone and the password.
				intent = new Intent(parent.activity, LoginLaojin.class);
				intent.putExtra("logintype", "11");
			    intent.putExtra("logtel", parent.activity.phone);
			    intent.putExtra("logpass", parent.activity.password);
			}
			else
			{	//直接按原号码登陆	
				intent = new Intent(parent.activity, LoginLaojin.class);intent.putExtra("logintype", "12");intent.putExtra("logtel", parent.activity.phone);
			}

		}

		parent.activity.startActivity(intent);
		parent.activity.finish();
		// The transition is overridden right after finish, so the fade applies to leaving this
		// screen.
		parent.activity.overridePendingTransition(R.anim.fade, R.anim.splash_hold);
		
	}

	@Override
	public void onAnimationRepeat(Animation animation) { }

	@Override
	public void onAnimationStart(Animation animation) {
		parent.activity.rootView.setBackgroundColor(Color.BLACK);		
	}
	
}
