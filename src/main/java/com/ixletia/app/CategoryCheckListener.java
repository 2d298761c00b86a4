/*
 * Responds when a category radio button on Ma is checked. It shows the matching label text, reads
 * the category number stored as an Integer tag on that button, and passes it to the activity's
 * categoryFilter. Of the four buttons, only the first also calls expandCategories.
 */
package com.ixletia.app;

import android.view.View;
import android.widget.RadioGroup;

  class CategoryCheckListener
    implements RadioGroup.OnCheckedChangeListener
  {
    final Ma activity;

    CategoryCheckListener(Ma mainActivity)
    {
      activity = mainActivity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
      // The value stays 0 when checkedId matches none of the four buttons, and the filter is still
      // set, with category 0.
      int category = 0;
      if (checkedId == activity.categoryRadio1.getId())
      {
        activity.categoryLabel.setText(R.string.cat_all);
        activity.categoryLabel.setVisibility(View.VISIBLE);
        // The button's tag must be an Integer, or this cast throws.
        category = ((Integer)activity.categoryRadio1.getTag()).intValue();
        activity.expandCategories();
      }
      else if (checkedId == activity.categoryRadio2.getId())
      {
        activity.categoryLabel.setText(R.string.cat_new);
        activity.categoryLabel.setVisibility(View.VISIBLE);
        category = ((Integer)activity.categoryRadio2.getTag()).intValue();
      }
      else if (checkedId == activity.categoryRadio3.getId())
      {
        activity.categoryLabel.setText(R.string.cat_popular);
        activity.categoryLabel.setVisibility(View.VISIBLE);
        category = ((Integer)activity.categoryRadio3.getTag()).intValue();
      }
      else if (checkedId == activity.categoryRadio4.getId())
      {
        activity.categoryLabel.setText(R.string.cat_user);
        activity.categoryLabel.setVisibility(View.VISIBLE);
        category = ((Integer)activity.categoryRadio4.getTag()).intValue();
      }
      activity.categoryFilter.setCategory(category);
    }
  }
