/*
 * Click listener that closes the message detail screen by finishing the activity it was built
 * with.
 */
package com.ixletia.app;

import android.view.View;

class DetailCloseListener implements View.OnClickListener{
	final CopyOfGetMsgDetail activity;
	DetailCloseListener(CopyOfGetMsgDetail activity) {this.activity = activity;}

  @Override
  public void onClick(View v) {
          activity.finish();
  }
}
