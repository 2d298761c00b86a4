/*
 * Shows a list of message entries that are loaded off the UI thread. onCreate binds the views and
 * wires a SimpleAdapter to dataList. It then calls loadData, which shows a LoadingDialog and
 * queues LoadDataTask on the shared ThreadPool executor. The handler and the refresh and
 * empty-list runnables are each built with a reference to this activity so work can reach its
 * views. dismissLoading is the one place the dialog is closed and cleared, and onDestroy calls it
 * so the dialog does not outlive the activity.
 */
package com.ixletia.app;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.ixletia.util.DebugLog;
import com.ixletia.ui.LoadingDialog;
import com.ixletia.update.ThreadPool;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HelpActivity2 extends Activity {
	private LinearLayout header;
	private ListView listView = null; 
	private TextView titleText;
	TextView tipText;
	ArrayList dataList = null;
	SimpleAdapter adapter = null;

	private LoadingDialog loadingDialog = null;

	final Handler handler = new HelpHandler(this);
	
	Runnable refreshTask = new RefreshTask(this); 
	Runnable showEmptyTask = new HelpEmptyTask(this);

	/**
	 * Nulling the field after dismissing makes repeated calls harmless, for example from a task
	 * and again from onDestroy.
	 */
	final void dismissLoading() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}

	private void loadData() {

		DebugLog.event("getmsg","getdata");
		loadingDialog = new LoadingDialog(HelpActivity2.this,
				R.style.dialog);
		loadingDialog.show();
		// If the executor is shut down, no task is queued and the dialog stays up until
		// dismissLoading runs.
		if (ThreadPool.getExecutor().isShutdown()) {
			return;
		}
		ThreadPool.getExecutor().execute(new LoadDataTask(HelpActivity2.this));
	}
	
	private void initViews() {
		header = (LinearLayout) findViewById(R.id.header);
		listView = (ListView) findViewById(R.id.msglistView);
		tipText = (TextView) findViewById(R.id.msglist_tip);
		titleText = (TextView) findViewById(R.id.header_text);
		titleText.setText("教你赚钱");
	}

	private void bindListeners(){
		header.setOnClickListener(new HeaderClickListener(this));	
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.msg_activity);
		initViews();
		bindListeners();

		dataList = new ArrayList();
		// The adapter reads this same list object, so each map added to dataList supplies
		// "itemtitle" and "itemtime" to the row's title and time views.
		adapter = new SimpleAdapter(this,
				(List<Map<String, ?>>) this.dataList,
				R.layout.msgitem, new String[] { "itemtitle",
						"itemtime" }, new int[] {
						R.id.msgitem_title, R.id.msgitem_time });
		listView.setAdapter(adapter);
		
		// Runs after setAdapter, so rows filled in by the load go into a list the ListView already
		// displays.
		loadData();

		listView.setOnItemClickListener(new ItemClickListener(this));
	} 

	@Override
	protected void onDestroy() {
		dismissLoading();
		super.onDestroy();
	}

}
