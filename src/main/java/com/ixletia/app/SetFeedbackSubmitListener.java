/*
 * Validates feedback before sending it: content and contact must be non-empty, and contact must be
 * an email or a QQ number, with each failure showing its own toast. A passing form shows the
 * loading dialog and queues FeedbackRequestRunnable, which reads the same fields through
 * FeedbackParams.
 */
package com.ixletia.app;

import android.view.View;
import android.widget.Toast;

import com.ixletia.update.ThreadPool;
import com.ixletia.ui.LoadingDialog;
import com.ixletia.util.InputValidator;

class SetFeedbackSubmitListener implements View.OnClickListener
{
  SetFeedbackSubmitListener(SetFeedbackActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    if (activity.contentField.getText().toString().length() == 0)
    {
      Toast.makeText(activity.getApplicationContext(), "请填写反馈信息", Toast.LENGTH_LONG).show();
    }
    else if (activity.contactField.getText().toString().length() == 0)
    {
      Toast.makeText(activity.getApplicationContext(), "请填写联系方式", Toast.LENGTH_LONG).show();
    }
    else if ((!InputValidator.isEmail(activity.contactField.getText().toString())) && (!InputValidator.isQqNumber(activity.contactField.getText().toString())))
    {
      Toast.makeText(activity.getApplicationContext(), "请填写正确的联系方式", Toast.LENGTH_LONG).show();
    }
    else
    {
      activity.progressDialog = new LoadingDialog(activity, R.style.mFullHeightDialog);
      activity.progressDialog.show();
      // Nothing is queued once the executor has been shut down.
      if (!ThreadPool.getExecutor().isShutdown())
        ThreadPool.getExecutor().execute(new FeedbackRequestRunnable(this));
    }
  }

  final SetFeedbackActivity activity;
}
