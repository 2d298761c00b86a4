/*
 * Message list screen. onCreate binds the views and sets up a SimpleAdapter over messages. It then
 * shows a loading dialog and queues MessageIndexLoader on the shared pool, and taps on rows go to
 * GetMsgItemClickListener. messages, adapter, emptyView, handler and the two Runnable fields are
 * package-visible, and dismissProgress closes the dialog, also from onDestroy.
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
import com.ixletia.util.DebugLog;

import java.util.ArrayList;
import java.util.HashMap;

public class GetMsg extends Activity {

	private LinearLayout backButton;
	private ListView msgList = null;
	TextView emptyView;
	/**
	 * Each map is one row: itemtitle and itemtime fill the name and time views, and itemicon fills
	 * the new_icon view.
	 */
	ArrayList<HashMap<String, Object>> messages = null;
	SimpleAdapter adapter = null;

	private LoadingDialog progressDialog = null;

	final Handler handler = new GetMsgHandler(this);
	Runnable pollTask = new GetMsgRefreshTask(this);
	Runnable showEmptyTask = new GetMsgShowTask(this);


	final void dismissProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	private void loadMessages() {
		DebugLog.log("getmsg", "getdata");
		progressDialog = new LoadingDialog(this, R.style.loadingDialog);
		progressDialog.show();
		// 如果executor没有关闭，就提交加载任务
		if (!ThreadPool.getExecutor().isShutdown()) {
			ThreadPool.getExecutor().execute(new MessageIndexLoader(this));
		}
	}

	private void bindViews() {
		backButton = (LinearLayout) findViewById(R.id.msg_back);
		msgList = (ListView) findViewById(R.id.msg_list);
		emptyView = (TextView) findViewById(R.id.empty_text);
	}

	private void setListeners() {
		backButton.setOnClickListener(new GetMsgCloseListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.get_msg);

		bindViews();
		setListeners();
		messages = new ArrayList<HashMap<String, Object>>();

		 adapter = new SimpleAdapter(
		 this,
		 messages,
		 R.layout.get_msg_list,
		 new String[] {"itemtitle", "itemtime", "itemicon"}, 
		 new int[] {R.id.item_msg_name,R.id.item_mgs_time,R.id.new_icon});
		 // The adapter is attached before loading starts and wraps the same messages list, so rows
		 // added to it appear once the adapter is notified.
		 msgList.setAdapter(adapter);
		loadMessages();

		msgList.setOnItemClickListener(new GetMsgItemClickListener(this));
	}

	@Override
	protected void onDestroy() {
		dismissProgress();
		super.onDestroy();
	}

}
