/*
 * Posted when the filter leaves no ads. It redraws the list as usual, then swaps in the empty
 * background and shows the tip.
 */
package com.ixletia.app;

import android.widget.Toast;

  class EmptyListToastRunnable implements Runnable
  {
    final Ma activity;

    EmptyListToastRunnable(Ma mainActivity)
    {
        activity = mainActivity;
    }

    @Override
    public void run()
    {
        activity.refreshContent();
 	    // Set after refreshContent, which clears the background, so the empty-state image is kept.
 	    activity.contentView.setBackgroundResource(R.drawable.bg_tstnoanswer);
 	    Toast.makeText(activity.getApplicationContext(),activity.getString(R.string.tips), Toast.LENGTH_LONG).show();
    }
  }
