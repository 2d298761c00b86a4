/*
 * Lists exchange records. onCreate binds the views, shows a loading dialog, queues ExchLogLoader
 * on the shared pool and attaches a SimpleAdapter over records. records, adapter and emptyView are
 * package-visible alongside handler and the two Runnable fields. dismissProgress closes the dialog
 * and also runs from onDestroy.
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

public class ExchRecord extends Activity {
	private LinearLayout backButton;
	private ListView recordList;
	/**
	 * Each map is one row: its ItemCh, ItemNum, ItemStatus and ItemTime values go to the channel,
	 * number, status and time views.
	 */
	ArrayList<HashMap<String, String>> records;
	SimpleAdapter adapter;
	private LoadingDialog progressDialog;
	TextView emptyView;

	final Handler handler = new ExchRecordHandler(this);
	Runnable updateTask = new ExchRecordRefreshTask(this);
	Runnable showEmptyTask = new ExchRecordShowTask(this);

	final void dismissProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	private void bindViews() {
		backButton = (LinearLayout) findViewById(R.id.exch_back);
		recordList = (ListView) findViewById(R.id.list_records);
		emptyView = (TextView) findViewById(R.id.empty_log);
	}

	private void loadRecords() {
		progressDialog = new LoadingDialog(this, R.style.loadingDialog);
		progressDialog.show();
		if (!ThreadPool.getExecutor().isShutdown()) {
			ThreadPool.getExecutor().execute(new ExchLogLoader(this));
		}
	}

	private void setListeners() {
		backButton.setOnClickListener(new ExchRecordCloseListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exch_log);
		bindViews();
		setListeners();

		records = new ArrayList<HashMap<String, String>>();

			// The loader is queued before the adapter exists. The adapter wraps this same list, so
			// rows added later show once the adapter is notified.
			loadRecords();
			adapter = new SimpleAdapter(this, records, R.layout.log_item, new
					 String[] {"ItemCh", "ItemNum", "ItemStatus", "ItemTime"}, 
					 new int[] { R.id.channel, R.id.number,R.id.status,R.id.time });
			 recordList.setAdapter(adapter);


	}

	@Override
	protected void onDestroy() {
		dismissProgress();
		super.onDestroy();
	}

}
