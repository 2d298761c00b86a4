/*
 * Shows a task history that loads off the UI thread. records, adapter and emptyView are shared
 * with TaskHistoryLoader, TaskRecordHandler and the two runnables. The adapter is built over
 * records itself, so the list shows what records holds once the adapter is told the data changed.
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
import java.util.HashMap;

/**
 * Lists the user's completed tasks (ad/log) that TaskHistoryLoader fills behind a loading dialog;
 * rows use log_item (name, points, time; its status view stays blank).
 */
public class TaskRecord extends Activity {
	private LinearLayout backButton;
	private ListView recordList;
	/**
	 * Created in onCreate before the adapter and used as the adapter's backing list; a new list
	 * assigned here would not reach the adapter.
	 */
	ArrayList<HashMap<String, Object>> records;
	SimpleAdapter adapter;
	private LoadingDialog progressDialog;
	TextView emptyView;

	final Handler handler = new TaskRecordHandler(this);
	Runnable updateTask = new TaskRecordAdapterRefresher(this);
	Runnable showEmptyTask = new TaskRecordViewShower(this);

	final void dismissProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	private void bindViews() {
		backButton = (LinearLayout) findViewById(R.id.task_back);
		recordList = (ListView) findViewById(R.id.list_records);
		emptyView = (TextView) findViewById(R.id.empty_log);
	}

	private void loadRecords() {
		progressDialog = new LoadingDialog(this, R.style.loadingDialog);
		progressDialog.show();
		if (!ThreadPool.getExecutor().isShutdown()) {
			ThreadPool.getExecutor().execute(new TaskHistoryLoader(this));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.task_log);
		bindViews();
		backButton.setOnClickListener(new BackClickListener(this));

		records = new ArrayList<HashMap<String, Object>>();
		// ItemCh, ItemNum and ItemTime map in order to channel, number and time; a row map that
		// lacks a key leaves that view blank.
		adapter = new SimpleAdapter(this, records, R.layout.log_item,
				new String[] {"ItemCh", "ItemNum", "ItemTime"},
				new int[] {R.id.channel, R.id.number, R.id.time});
		recordList.setAdapter(adapter);
		// Runs after the adapter is attached, so the loader fills a list that is already on
		// screen.
		loadRecords();
	}

	@Override
	protected void onDestroy() {
		// Closes the loading dialog if the screen is left before the load has finished.
		dismissProgress();
		super.onDestroy();
	}
}
