/*
 * Opens the system share chooser with a plain-text message that ends in the activity's
 * offlinePackage link, and titles the chooser with the activity's title.
 */
package com.ixletia.app;

import android.content.Intent;
import android.view.View;

class ShareClickListener implements android.view.View.OnClickListener {
	final SubUser activity;
	ShareClickListener(SubUser activity)
	{
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain"); // 纯文本

		intent.putExtra(Intent.EXTRA_SUBJECT, "推荐好友赚钱");
		intent.putExtra(Intent.EXTRA_TEXT, "示例APP,赚钱轻松,支持支付宝提现,下载地址："+activity.offlinePackage);
		// createChooser shows the picker even when a default app is set for ACTION_SEND.
		activity.startActivity(Intent.createChooser(intent, activity.getTitle()));
		
	}

}
