/*
 * Holds the feedback form and a SetFeedbackHandler made on the UI thread, which
 * SetFeedbackSubmitListener and the handler share. progressDialog is never created here; onDestroy
 * only closes one if it has been set.
 */
package com.ixletia.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ixletia.ui.LoadingDialog;

/**
 * Feedback: SetFeedbackSubmitListener checks the text and contact and sends them with the app
 * version.
 */
public class SetFeedbackActivity extends Activity {
	EditText contentField;
	EditText contactField;
	private Button submitButton;
	private LinearLayout backButton;
	LoadingDialog progressDialog;

	final Handler handler = new SetFeedbackHandler(this);

	/**
	 * Only SetFeedbackDialogListener acts on confirm; the cancel button just closes the dialog.
	 */
	void goBack() {
		new AlertDialog.Builder(this).setMessage(R.string.account_leave_ask)
				.setPositiveButton(R.string.account_ok, new SetFeedbackDialogListener(this))
				.setNegativeButton(R.string.account_cancel, null).show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.set_feedback_settings);
		contentField = (EditText) findViewById(R.id.feedback_content);
		contactField = (EditText) findViewById(R.id.feedback_contact);
		submitButton = (Button) findViewById(R.id.feedback_submit);
		backButton = (LinearLayout) findViewById(R.id.title_left_menu);

		submitButton.setOnClickListener(new SetFeedbackSubmitListener(this));
		backButton.setOnClickListener(new SetFeedbackBackClickListener(this));
	}

	@Override
	protected void onDestroy() {
		// Closes a loading dialog that is still showing before the window goes away, and clears
		// the reference.
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
		super.onDestroy();
	}
}
