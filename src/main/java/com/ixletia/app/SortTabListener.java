/*
 * Reloads Ma's item list when a sort tab is checked. The checked button sets sortType to 1, 2 or
 * 3. Then the loading view is shown, any earlier loading dialog is replaced with a new one, and
 * loadItems is called with the sort type, 0, the current pageState and 4.
 */
package com.ixletia.app;

import android.view.View;
import android.widget.RadioGroup;

import com.ixletia.ui.LoadingDialog;
import com.ixletia.util.DebugLog;

  class SortTabListener
    implements RadioGroup.OnCheckedChangeListener
  {
    final Ma activity;

    SortTabListener(Ma mainActivity)
    {
      activity = mainActivity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
      // When checkedId matches none of the three buttons, sortType keeps its previous value and
      // the list is still reloaded.
      if (checkedId == activity.hotRadio.getId())
      {
        DebugLog.debug("wz", "RadioButton:热门");
        activity.sortType = 1;
      }
      else if (checkedId == activity.selectedRadio.getId())
      {
        DebugLog.debug("wz", "RadioButton:精选");
        activity.sortType = 2;
      }
      else if (checkedId == activity.depthRadio.getId())
      {
        DebugLog.debug("wz", "RadioButton:深度");
        activity.sortType = 3;
      }
      activity.loadingText.setText(R.string.loading_data);
      activity.loadingLayout.setVisibility(View.VISIBLE);
      // The old dialog is dismissed before a new one is shown.
      if (activity.loadingDialog != null)
      {
        activity.loadingDialog.dismiss();
      }
      activity.loadingDialog = new LoadingDialog(activity, R.style.loading_dialog);
      activity.loadingDialog.show();
      activity.loadItems(activity.sortType, 0, activity.pageState, 4);
    }
  }
