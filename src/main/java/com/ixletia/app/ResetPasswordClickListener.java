/*
 * Checks the password-reset form and, if every check passes, submits a ResetPasswordRequest to the
 * shared thread pool. The checks run in order, and the first failure shows a toast and returns, so
 * each click reports at most one problem.
 */
package com.ixletia.app;

import android.view.View;
import android.widget.Toast;

import com.ixletia.util.InputValidator;
import com.ixletia.update.ThreadPool;

class ResetPasswordClickListener implements android.view.View.OnClickListener {
	final SetPasswardActivity activity;
	ResetPasswordClickListener(SetPasswardActivity activity)
	{
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
	    // The phone must be non-empty and must pass InputValidator.isMobile; otherwise the user is
	    // asked to bind a phone first.
	    if(activity.phoneInput.getText().toString().length()==0 || InputValidator.isMobile(activity.phoneInput.getText().toString())==false) {
			Toast.makeText(activity.getApplicationContext(), "请先绑定手机号", Toast.LENGTH_LONG).show();
			return;
	    }
		if(activity.codeInput.getText().toString()==null || activity.codeInput.getText().toString().length()==0)
		{
			Toast.makeText(activity.getApplicationContext(), "验证码不能为空,请检查确认", Toast.LENGTH_LONG).show();
			return;
		}
		else if(activity.newPasswordInput.getText().toString().length()== 0)
		{
			Toast.makeText(activity.getApplicationContext(), "请填写新密码", Toast.LENGTH_LONG).show();
			return ;
		}
		else if(activity.newPasswordInput.getText().toString().length()<6)
		{
			Toast.makeText(activity.getApplicationContext(), "密码不能小于6位", Toast.LENGTH_LONG).show();
			return ;
		}
		else if(activity.confirmPasswordInput.getText().toString().length()==0)
		{
			Toast.makeText(activity.getApplicationContext(), "请填写确认密码", Toast.LENGTH_LONG).show();
			return ;
		}
		else if(activity.newPasswordInput.getText().toString().equals(activity.confirmPasswordInput.getText().toString())==false)
		{
			Toast.makeText(activity.getApplicationContext(), "新密码和确认密码不一致", Toast.LENGTH_LONG).show();
			return ;
		}

		// If the executor has been shut down, nothing is submitted and no feedback is shown.
		if (!ThreadPool.getExecutor().isShutdown())
			ThreadPool.getExecutor().execute(new ResetPasswordRequest(this));

	
		
	}

}
