/*
 * Checks the registration form when its button is clicked and starts registration only if every
 * check passes. The checks run in a fixed order: mobile, code, password, confirmation, then
 * whether the two passwords match. The first failure shows a long toast and stops, so the user
 * sees one problem at a time. When all checks pass, a RegisterRequestTask is queued on the shared
 * ThreadPool executor, which does the network work off the UI thread.
 */
package com.ixletia.app;

import android.view.View;
import android.widget.Toast;

import com.ixletia.update.ThreadPool;
import com.ixletia.util.DebugLog;
import com.ixletia.util.InputValidator;

  class RegisterValidationListener
    implements View.OnClickListener
  {
    final RegistLaojin activity;

    RegisterValidationListener(RegistLaojin registActivity)
    {
      activity = registActivity;
    }

    @Override
    public void onClick(View view)
    {
      // The empty test comes first, so isMobile is never called with empty text.
      if ((activity.mobileInput.getText().toString().length() != 0) && (InputValidator.isMobile(activity.mobileInput.getText().toString())))
      {
        if ((activity.codeInput.getText().toString().length() != 0) && (InputValidator.isValidCode(activity.codeInput.getText().toString())))
        {
          if (activity.passwordInput.getText().toString().length() == 0)
          {
            DebugLog.debug("regis", "psw is null");
            Toast.makeText(activity.getApplicationContext(), "密码为空,请输入", Toast.LENGTH_LONG).show();
            return;
          }
          // The length is counted in chars, so "12345" is rejected and "123456" is accepted. No
          // other password rule is checked here.
          if (activity.passwordInput.getText().toString().length() < 6)
          {
            Toast.makeText(activity.getApplicationContext(), "密码不能少于六位", Toast.LENGTH_LONG).show();
            return;
          }
          if (activity.confirmInput.getText().toString().length() == 0)
          {
            DebugLog.debug("regis", "pswcheck is null");
            Toast.makeText(activity.getApplicationContext(), "确认密码栏为空,请输入", Toast.LENGTH_LONG).show();
            return;
          }
          // The confirmation gets its own length check before the match test, so a short
          // confirmation reports its length rather than a mismatch.
          if (activity.confirmInput.getText().toString().length() < 6)
          {
            DebugLog.debug("regis", "pswcheck is less than 6");
            Toast.makeText(activity.getApplicationContext(), "确认密码栏,不能少于六位", Toast.LENGTH_LONG).show();
            return;
          }
          // The match is exact and case-sensitive.
          if (!activity.passwordInput.getText().toString().equals(activity.confirmInput.getText().toString()))
          {
            DebugLog.debug("regis", "密码前后不一致");
            Toast.makeText(activity.getApplicationContext(), "密码不一致,请检查", Toast.LENGTH_LONG).show();
            return;
          }
          String telMessage = "regtel:" + activity.mobileInput.getText().toString();
          DebugLog.debug("regis", telMessage);
          // the code and the passwords are not written to the log
          DebugLog.debug("regis", "regcheck");
          DebugLog.debug("regis", "regpass");
          DebugLog.debug("regis", "regpassconfirm");
          // If the executor has been shut down, the click does nothing: no request is sent and no
          // toast is shown.
          if (!ThreadPool.getExecutor().isShutdown())
          {
            ThreadPool.getExecutor().execute(new RegisterRequestTask(this));
            return;
          }
        }
        else
        {
          DebugLog.debug("regis", "check is null");
          Toast.makeText(activity.getApplicationContext(), "验证码填写错误,请填写收到的短信验证码,如果没收到短信请点击重新获取", Toast.LENGTH_LONG).show();
          return;
        }
      }
      else
      {
        DebugLog.debug("regis", "tel is null or incorrect");
        Toast.makeText(activity.getApplicationContext(), "手机号码填写错误", Toast.LENGTH_LONG).show();
        return;
      }
    }
   
  }
