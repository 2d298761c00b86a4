/*
 * Keeps the page indicator dots on Ma in step with the ViewPager. When a page is selected, the dot
 * at that position gets the selected drawable and every other dot gets the default one. The scroll
 * callbacks do nothing.
 */
package com.ixletia.app;

import android.support.v4.view.ViewPager;

import com.ixletia.util.DebugLog;

  class PageIndicatorListener
    implements ViewPager.OnPageChangeListener
  {
    final Ma activity;

    PageIndicatorListener(Ma mainActivity)
    {
      activity = mainActivity;
    }

    @Override
    public void onPageSelected(int position)
    {
      DebugLog.debug("wz", "onPageSelected=" + position);
      for (int index = 0; index < activity.pageIndicators.length; index++)
      {
        // position must be a valid index into pageIndicators. With three dots and position 1, dots
        // 0 and 2 end with the default image and dot 1 with the selected one.
        activity.pageIndicators[position].setBackgroundResource(R.drawable.ic_indicator_selected);
        if (position != index)
          activity.pageIndicators[index].setBackgroundResource(R.drawable.ic_indicator_default);
      }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
    }
  }
