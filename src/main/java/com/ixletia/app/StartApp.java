package com.ixletia.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

/**
 * Start screen: the start button (bt_open) hides the title, shows the card and slides its two
 * halves apart; SplashAnimationListener then opens LoginLaojin.
 */
public class StartApp extends Activity {

	View rootView;
	View titleView;
	View startButton;
	View bottomPanel;
	View leftView;
	View rightView;

	String token;
	boolean hasAccount;
	String phone;
	String password;
	long code;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.start_activity);
		rootView = findViewById(R.id.start_root);
		titleView = findViewById(R.id.start_title);
		startButton = findViewById(R.id.bt_open);
		bottomPanel = findViewById(R.id.start_bottom);
		leftView = findViewById(R.id.start_left);
		rightView = findViewById(R.id.start_right);

		startButton.setOnClickListener(new StartButtonClickListener(this));
	}
}
