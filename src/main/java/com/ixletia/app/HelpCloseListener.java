/*
 * Click listener that closes the help screen by finishing the help activity it holds.
 */
package com.ixletia.app;

import android.view.View;

class HelpCloseListener implements View.OnClickListener{
	final HelpActivity activity;
	HelpCloseListener(HelpActivity activity) {this.activity= activity;}

  @Override
  public void onClick(View v) {
          activity.finish();
  }
}
