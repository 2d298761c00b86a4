/*
 * Gives a ViewPager the views in Ma's pageViews list. Each page object is the View itself: it is
 * added to the pager when instantiated and removed when destroyed, so isViewFromObject only has to
 * check identity. The list size sets the page count, and the state and update hooks only log.
 */
package com.ixletia.app;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ixletia.util.DebugLog;

class ViewPagerAdapter extends PagerAdapter {
    final Ma activity;

    ViewPagerAdapter(Ma delegate) {
        super();
        activity = delegate;
    }

    @Override
    public int getCount() {
        return activity.pageViews.size();
    }

    @Override
    public int getItemPosition(Object object) {
        DebugLog.debug("wz", "getItemPosition()");
        // Keeps the PagerAdapter default, which reports pages as unchanged, so
        // notifyDataSetChanged does not rebuild pages that already exist.
        return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(View container, int index) {
        DebugLog.debug("wz", "instantiateItem()=" + index);
        // addView throws if the view already has a parent. The exception is ignored and the same
        // view is still returned as the page object.
        try {
            ((ViewPager) container).addView(activity.pageViews.get(index));
        } catch(Exception e) {
        }
        return activity.pageViews.get(index);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        DebugLog.debug("wz", "restoreState()=");
    }

    @Override
    public void startUpdate(View container) {
        DebugLog.debug("wz", "startUpdate()=");
    }

    @Override
    public void destroyItem(View container, int index, Object object) {
        DebugLog.debug("wz", "destroyItem()=" + index);
        ((ViewPager) container).removeView(activity.pageViews.get(index));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        DebugLog.debug("wz", "isViewFromObject()");
        // An identity test is enough here, because instantiateItem returns the page View itself.
        return view == object;
    }

    @Override
    public Parcelable saveState() {
        DebugLog.debug("wz", "saveState()=");
        // Returning null saves no adapter state, so restoreState has nothing to read.
        return null;
    }

    @Override
    public void finishUpdate(View container) {
        DebugLog.debug("wz", "finishUpdate()=");
    }
}
