/*
 * Bonus history screen. onCreate finds the summary and list views, binds the back button, and
 * attaches an adapter over bonusItems. It then calls loadBonus, which shows a LoadingDialog and
 * hands LoadBonusTask to the shared ThreadPool executor. The handler and the refresh, load and
 * empty-list runnables each keep a reference to this activity so results can reach its views.
 * dismissLoading is the only code here that closes the dialog, and onDestroy calls it.
 */
package com.ixletia.app;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.ixletia.ui.LoadingDialog;
import com.ixletia.update.ThreadPool;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LvBonus extends Activity {
	
	private LinearLayout backButton;
	private ListView bonusList;
	TextView totalText;
	TextView countText;
	String totalBonus;
	TextView timeText;
	String numberText;
	TextView rankText;
	String bonusLabel;
	ArrayList bonusItems;
	SimpleAdapter bonusAdapter;
	
	private LoadingDialog loadingDialog;
	final Handler handler = new BonusHandler(this);
	Runnable refreshTask = new RefreshRunnable(this);
	Runnable loadTask = new LoadRunnable(this);
	Runnable showEmptyTask = new BonusEmptyRunnable(this);
	
	/**
	 * Clearing the field after dismissing makes a second call a no-op.
	 */
	final void dismissLoading() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}

	private void initViews(){
		backButton = (LinearLayout) findViewById(R.id.box_back);
		bonusList = (ListView) findViewById(R.id.box_listView);
		totalText = (TextView) findViewById(R.id.boxitem_total);
		timeText = (TextView) findViewById(R.id.boxitem_time);
		countText = (TextView) findViewById(R.id.boxitem_title);
		rankText = (TextView) findViewById(R.id.boxitem_rank);
	}
	
	private void loadBonus() {
		loadingDialog = new LoadingDialog(LvBonus.this,
				R.style.dialog);
		loadingDialog.show();
		// With a shut-down executor, nothing is queued and the dialog stays until dismissLoading
		// runs.
		if (ThreadPool.getExecutor().isShutdown()) {
			return;
		}
		ThreadPool.getExecutor().execute(new LoadBonusTask(LvBonus.this));
	}

	private void bindListeners(){
		backButton.setOnClickListener(new BackClickListener(this));

	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.lvbox_activity);
		initViews();
		bindListeners();
		bonusItems = new ArrayList();
		// Keys match views by position: "ItemCh" goes to the cha view, "ItemNum" to num and
		// "ItemTime" to time, and each map added to bonusItems becomes one row.
		bonusAdapter = new SimpleAdapter(this,
				(List<Map<String, ?>>) this.bonusItems,
				R.layout.lvboxlist_item, new String[] { "ItemCh",
						"ItemNum", "ItemTime" }, new int[] {
						R.id.lvboxlistitem_cha, R.id.lvboxlistitem_num,
						R.id.lvboxlistitem_time });
		bonusList.setAdapter(bonusAdapter);
		// Called after setAdapter, so loaded rows go into a list the ListView already shows.
		loadBonus();
	}

	@Override
	protected void onDestroy() {
		dismissLoading();
		super.onDestroy();
	}
}
