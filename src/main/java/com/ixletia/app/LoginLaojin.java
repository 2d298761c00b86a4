/*
 * Login screen whose prefilled phone number and visible panels depend on the "logintype" intent
 * extra. onCreate looks up the views, resolves the type, and then prefills the phone field or
 * resets the stored login state. After that it enables the login button and attaches the click
 * listeners. The handler and the tick, check and reset runnables each hold this activity so that
 * background work can report back to its views.
 */
package com.ixletia.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixletia.util.DebugLog;
import com.ixletia.ui.LoadingDialog;
import com.ixletia.ui.TelEditText;

public class LoginLaojin extends Activity {

	/**
	 * Default type, which onCreate also restores when the extra is missing.
	 */
	private String loginType = "14";
	private String boundPhone = "";
	private boolean autoLogin = false;
	private Handler uiHandler = null;
	private String authToken;
	private String sessionId;
	private long lastLoginTime;

	LoadingDialog loadingDialog;

	private ImageView logoImage;
	TelEditText phoneInput;
	EditText codeInput;
	private TextView forgotButton;
	private TextView loginButton;
	TextView noticeText;
	LinearLayout phonePanel;

	final Handler handler = new LoginHandler(this);

	Runnable tickTask = new TickRunnable(this);

	Runnable checkTask = new CheckRunnable(this);

	Runnable resetTask = new ResetRunnable(this);

	/**
	 * Clears the bound phone, token, session and auto-login flag, and sets lastLoginTime back to
	 * 111111L, the same constant the "14" branch compares against.
	 */
	private void resetLoginState() {
		DebugLog.event("login", "getdata");
		boundPhone = "";
		authToken = "";
		sessionId = "";
		autoLogin = false;
		lastLoginTime = 111111L;
	}

	private void enableLogin() {
		loginButton.setClickable(true);
	}
    
	private void initData() {
	}

	private void initViews() {
		logoImage = (ImageView) findViewById(R.id.login_logo);
		loginButton = (TextView) findViewById(R.id.login_button);
		noticeText = (TextView) findViewById(R.id.login_notice);
		phonePanel = (LinearLayout) findViewById(R.id.login_telpanel2);

		phoneInput = (TelEditText) findViewById(R.id.login_phone);
		codeInput = (EditText) findViewById(R.id.login_code);

		forgotButton = (TextView) findViewById(R.id.login_forgot);

	}

	private void bindListeners() {
		forgotButton.setOnClickListener(new ForgotClickListener(this));

		// An empty listener: refresh events from the phone field are accepted but change nothing.
		phoneInput.setOnRefreshListener(new TelEditText.OnRefreshListener() {
			public void onRefresh() {
			}
		});

		logoImage.setOnClickListener(new LogoClickListener(this));

		loginButton.setOnClickListener(new LoginClickListener(this));

		noticeText.setOnClickListener(new NoticeClickListener(this));
		phonePanel.setOnClickListener(new PhonePanelClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_activity);
		uiHandler = new Handler();

		initViews();

		Intent intent = getIntent();
		// getStringExtra gives null when the extra is absent, and the fallback below keeps the
		// equals chain from calling a method on null.
		loginType = intent.getStringExtra("logintype");
		if (loginType == null) {
			loginType = "14";
		}

		// Types "11" and "12" prefill the phone field from the "logtel" extra, "13" only logs, and
		// "14" first resets the stored login state.
		if (loginType.equals("11")) {
			DebugLog.log("login", "11  自动登录");
			String mtel = intent.getStringExtra("logtel");
			phoneInput.setText(mtel);

		} else if (loginType.equals("12")) {
			DebugLog.log("login", "12  登陆界面,传绑定的手机号");
			String mtel = intent.getStringExtra("logtel");
			phoneInput.setText(mtel);

		} else if (loginType.equals("13")) {
			DebugLog.log("login", "13  登陆界面,啥都不传，用户需要注册");

		} else if (loginType.equals("14")) {
			DebugLog.log("login", "14 非新安装用户");
			resetLoginState();
			// The notice and the phone panel are hidden only when boundPhone passes this null and
			// empty check; otherwise both stay visible.
			if (boundPhone != null && boundPhone != "") {
				// This test only chooses which message is logged; both paths go on to hide the
				// same two views.
				if (autoLogin && lastLoginTime - 1 < 111111L) {
					DebugLog.log("login", "自动登录");

				} else {
					DebugLog.log("login", "登陆界面，传绑定的手机号");
				}
				noticeText.setVisibility(View.GONE);

				phonePanel.setVisibility(View.GONE);
			} else {
				DebugLog.log("login", "登陆界面,未注册");
			}
		}

		initData();
		// enableLogin and bindListeners depend on initViews having run first, because they use
		// loginButton and the other looked-up views.
		enableLogin();
		bindListeners();
	}
}
