/*
 * Validates the withdrawal account form before saving it. At least one of the three fields must be
 * filled. Each filled field must then pass its own check, in the order alipay, tenpay, qq, and the
 * first failure shows a toast and stops. Only a passing form shows the loading dialog and queues
 * SetDrawRequestRunnable.
 */
package com.ixletia.app;

import android.view.View;
import android.widget.Toast;

import com.ixletia.update.ThreadPool;
import com.ixletia.ui.LoadingDialog;
import com.ixletia.util.InputValidator;

class SetDrawSubmitListener implements View.OnClickListener
{
  SetDrawSubmitListener(SetDrawActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    if ((this.activity.alipayField.getText().toString().length() == 0) && (this.activity.qqField.getText().toString().length() == 0) && (this.activity.tenpayField.getText().toString().length() == 0))
    {
      // Reached only when all three fields are empty; one filled field is enough to go on.
      Toast.makeText(this.activity.getApplicationContext(), "请填写提款账号", Toast.LENGTH_LONG).show();
    }
    else if ((this.activity.alipayField.getText().toString().length() != 0) && (!InputValidator.isEmail(this.activity.alipayField.getText().toString())) && (!InputValidator.isMobile(this.activity.alipayField.getText().toString())))
    {
      // Alipay accepts an email or a mobile number; an empty field skips this check.
      Toast.makeText(this.activity.getApplicationContext(), "请填写正确的支付宝账号", Toast.LENGTH_LONG).show();
    }
    else if ((this.activity.tenpayField.getText().toString().length() != 0) && (!InputValidator.isEmail(this.activity.tenpayField.getText().toString())) && (!InputValidator.isQqNumber(this.activity.tenpayField.getText().toString())))
    {
      // Tenpay accepts an email or a QQ number.
      Toast.makeText(this.activity.getApplicationContext(), "请填写正确的财付通账号", Toast.LENGTH_LONG).show();
    }
    else if ((this.activity.qqField.getText().toString().length() != 0) && (!InputValidator.isQqNumber(this.activity.qqField.getText().toString())))
    {
      // The qq field accepts a QQ number only, not an email.
      Toast.makeText(this.activity.getApplicationContext(), "请填写qq号码", Toast.LENGTH_LONG).show();
    }
    else
    {
      this.activity.progressDialog = new LoadingDialog(this.activity, R.style.mFullHeightDialog);
      this.activity.progressDialog.show();
      // Nothing is queued once the executor has been shut down.
      if (!ThreadPool.getExecutor().isShutdown())
        ThreadPool.getExecutor().execute(new SetDrawRequestRunnable(this));
    }
  }

  final SetDrawActivity activity;
}
