/*
 * Handles messages for the TxDetail screen on the main thread, dismissing the progress in most
 * cases. Code 2 toasts, 5 and 37 show errors, 6 counts down before closing, and 7 fills the money
 * and account views from a JSON result.
 */
package com.ixletia.app;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import com.ixletia.ad.AdApiException;
import com.ixletia.net.NetworkException;

class TxDetailHandler extends Handler {
	final TxDetail activity;
	TxDetailHandler(TxDetail activity)
	{
		this.activity=activity;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) { 
		case 1:
			activity.dismissProgress();
			break;
		case 2:
			activity.dismissProgress();
			Toast.makeText(activity, ""+msg.obj, Toast.LENGTH_LONG).show();
			break;
		case 5:
			activity.dismissProgress();
			NetworkException ex = (NetworkException) msg.obj;
			ex.showToast(activity);
			break;
		case 37:
			activity.dismissProgress();
			AdApiException cex = (AdApiException) msg.obj;
			cex.showToast(activity);
			if(cex.getCode() == 100) {
				glApplication.relogin(activity);
				activity.finish();
			}
			break;
			
		case 6:
			// Code 6 lowers waitCount once per message and closes at 1. Starting from 3, the hint
			// shows 2, then 1, and the next tick stops the timer and closes.
			if (activity.waitCount == 1)
			{
				activity.countdownTimer.cancel();
				activity.dismissProgress();
				activity.finish();
			}
			else
			{
				activity.waitCount--;
				activity.hintHolder.getHintView().setText("提示：\n您还没有注册绑定手机号,绑定成功后才可以提现哦..."+activity.waitCount);
			}
			break;
		case 7:
			activity.dismissProgress();
			JSONObject jsonObject = (JSONObject)msg.obj;
			String account = "";
			String money = "";
			try {
				// txType picks the JSON field that holds the account: 1 alipay, 2 tenpay, 3 qq, 4
				// mobile. Any other value leaves the account empty.
				if (activity.txType == 1)
					account = jsonObject.getString("alipay");
				else if (activity.txType == 2)
					account = jsonObject.getString("tenpay");
				else if (activity.txType == 3	)
					account = jsonObject.getString("qq");
				else if (activity.txType == 4)
					account = jsonObject.getString("mobile");
				
				money = jsonObject.getString("money");

				activity.moneyView.setText(""+money);
				activity.accountView.setText(account);
			} catch (JSONException e) {
				// A missing field skips both setText calls, so neither view changes.
				e.printStackTrace();
			}

			activity.dismissProgress();
			break;
		default:
			activity.dismissProgress();
			break;
		}
		super.handleMessage(msg);
	}
}
