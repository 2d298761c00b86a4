/*
 * Shows one message from its intent extras. ettitle goes to the title view, etbody is rendered as
 * UTF-8 HTML in the WebView, and etid is reported as read through MessageReadTask on the shared
 * pool. The back control is wired to DetailCloseListener.
 */
package com.ixletia.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixletia.update.ThreadPool;

public class CopyOfGetMsgDetail extends Activity {

	private TextView titleView;
	private LinearLayout backButton;
	private WebView contentView;
	final Handler handler = new DetailHandler(this);

	private void initState() {
	}

	private void reportRead(String id) {
		if (!ThreadPool.getExecutor().isShutdown()) {
			ThreadPool.getExecutor().execute(new MessageReadTask(this, id));
		}
	}

	private void bindViews() {
		backButton = (LinearLayout) findViewById(R.id.detail_back);
		titleView = (TextView) findViewById(R.id.detail_title);
		contentView = (WebView) findViewById(R.id.message_detail);
	}

	private void setListeners() {
		backButton.setOnClickListener(new DetailCloseListener(this));
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.message_detail);

		Intent intent = getIntent();
		String title = intent.getStringExtra("ettitle");
		String content = intent.getStringExtra("etbody");
		String id = intent.getStringExtra("etid");

		bindViews();
		setListeners();

		titleView.setText(title);

		contentView.getSettings().setDefaultTextEncodingName("utf-8");
		// The body string is loaded directly with an empty base URL rather than fetched.
		contentView.loadDataWithBaseURL("", content, "text/html", "utf-8", null);
		initState();


		// The read report is queued after the content is set, and it is skipped if the pool is
		// shut down.
		reportRead(id);
	}

}
