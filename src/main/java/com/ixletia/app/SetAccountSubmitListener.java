/*
 * Validates the account form before submitting it. The phone must be non-empty and pass isMobile,
 * and the code must be non-empty. The nickname must be non-empty and at most 12 bytes in the
 * platform default charset. The checks run in that order, and the first failure shows its own
 * toast and stops. Only a passing form shows the loading dialog and queues
 * SetAccountRequestRunnable on the shared thread pool.
 */
package com.ixletia.app;

import android.view.View;
import android.widget.Toast;

import com.ixletia.update.ThreadPool;
import com.ixletia.ui.LoadingDialog;
import com.ixletia.util.InputValidator;

class SetAccountSubmitListener implements View.OnClickListener
{
  SetAccountSubmitListener(SetAccountActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    if ((this.activity.phoneField.getText().toString().length() != 0) && (InputValidator.isMobile(this.activity.phoneField.getText().toString())))
    {
      if ((this.activity.codeField.getText().toString() != null) && (this.activity.codeField.getText().toString().length() != 0))
      {
        // 12 bytes is about four Chinese characters
        if (this.activity.nameField.getText().toString().getBytes().length > 12)
        {
          // Reached when the default-charset byte count exceeds 12; e.g. 12 ASCII letters pass but
          // 13 are rejected.
          Toast.makeText(this.activity.getApplicationContext(), "昵称太长了，不要超过4个字", Toast.LENGTH_LONG).show();
        }
        else if (this.activity.nameField.getText().toString().length() == 0)
        {
          Toast.makeText(this.activity.getApplicationContext(), "请填写昵称", Toast.LENGTH_LONG).show();
        }
        else
        {
          this.activity.progressDialog = new LoadingDialog(this.activity, R.style.mFullHeightDialog);
          this.activity.progressDialog.show();
          // Nothing is queued once the executor has been shut down.
          if (!ThreadPool.getExecutor().isShutdown())
            ThreadPool.getExecutor().execute(new SetAccountRequestRunnable(this));
        }
      }
      else
      {
        Toast.makeText(this.activity.getApplicationContext(), "验证码不能为空,请检查确认", Toast.LENGTH_LONG).show();
      }
    }
    else
    {
      Toast.makeText(this.activity.getApplicationContext(), "手机号码填写错误", Toast.LENGTH_LONG).show();
    }
  }

  final SetAccountActivity activity;
}
