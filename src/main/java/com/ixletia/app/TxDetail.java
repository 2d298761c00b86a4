package com.ixletia.app;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.TextView;

import com.ixletia.ui.LoadingDialog;
import com.ixletia.update.ThreadPool;

import java.util.Timer;

/**
 * Withdrawal detail for the channel in the int extra txType (1 alipay, 2 tenpay, 3 qq, 4 mobile).
 * With a bound mobile (glApplication.getUserInfo().mobile) TxDetailLoader sends the profile (what 7) to
 * show that channel's account and the money; without one the dialog counts waitCount (5) seconds
 * down (what 6) and the screen closes.
 */
public class TxDetail extends Activity {
	int txType;
	int waitCount = 5;
	Timer countdownTimer;
	LoadingDialog hintHolder;
	TextView moneyView;
	TextView accountView;

	final Handler handler = new TxDetailHandler(this);

	final void dismissProgress() {
		if (hintHolder != null) {
			hintHolder.dismiss();
			hintHolder = null;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tx_detail_design);
		moneyView = (TextView) findViewById(R.id.tx_money);
		accountView = (TextView) findViewById(R.id.tx_account);
		txType = getIntent().getIntExtra("txType", 0);

		hintHolder = new LoadingDialog(this, R.style.loadingDialog);
		hintHolder.show();
		if (TextUtils.isEmpty(glApplication.getUserInfo().mobile)) {
			hintHolder.getHintView().setText("提示：\n您还没有注册绑定手机号,绑定成功后才可以提现哦..." + waitCount);
			countdownTimer = new Timer();
			countdownTimer.schedule(new TxCountdownTask(this), 1000L, 1000L);
		} else if (!ThreadPool.getExecutor().isShutdown()) {
			ThreadPool.getExecutor().execute(new TxDetailLoader(this));
		}
	}

	@Override
	protected void onDestroy() {
		if (countdownTimer != null) {
			countdownTimer.cancel();
			handler.removeMessages(6);
		}
		dismissProgress();
		super.onDestroy();
	}
}
