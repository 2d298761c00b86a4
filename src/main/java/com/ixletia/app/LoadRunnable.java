package com.ixletia.app;

import java.util.Map;

/** Writes the header: point total, row count, the last (newest) row's time and the user's level. */
class LoadRunnable implements Runnable {
	final LvBonus activity;
	LoadRunnable(LvBonus activity) {this.activity = activity;}

	public void run() {
		activity.dismissLoading();
		activity.totalText.setText(activity.totalBonus);
		activity.countText.setText(activity.numberText);
		activity.rankText.setText(activity.bonusLabel);
		if (!activity.bonusItems.isEmpty()) {
			activity.timeText.setText("" + ((Map<?, ?>) activity.bonusItems.get(activity.bonusItems.size() - 1)).get("ItemTime"));
		}
	}
}
