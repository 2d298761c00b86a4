/*
 * Runs on the handler's thread after SubUserInfoLoader and copies the loaded stats into the
 * SubUser views, dismissing the progress first.
 */
package com.ixletia.app;

import android.graphics.Paint;
import android.view.View;

class SubUserUiUpdater implements Runnable {
	final SubUser activity;
	SubUserUiUpdater(SubUser activity)
	{
		this.activity=activity;
	}
	@Override
	public void run() {
		activity.dismissProgress();
		activity.offlineNumView.setText(""+activity.offlineNum);
		activity.pointView.setText(""+activity.offlinePoint);
		activity.packageLink.setText(activity.offlinePackage);
		// The link view is shown only when the link is non-empty, and it is never hidden here.
		if(activity.offlinePackage.length()>0) {
			activity.packageLink.setVisibility(View.VISIBLE);
		}
		//设置下划线
		activity.packageLink.getPaint().setFlags(activity.packageLink.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
		
		activity.awardView.setText(activity.awardDescription);
		activity.royaltyView.setText(""+activity.royaltyRate);
		activity.levelView.setText(activity.levelRate);
	}
}
