/*
 * Sends the registration request on a pool thread and reports the outcome to the registration
 * activity only through messages to its handler. The URL is built from RegisterParamsMap, and the
 * "state" field of the JSON reply decides which message is sent. Success sends type 3. Error code
 * 3005 and error code 1003 each send type 2 and code 1002 sends type 4, each with its own text. A
 * JSON or other failure sends type 2 with a general failure text.
 */
package com.ixletia.app;

import android.os.Message;

import com.ixletia.net.ApiClient;
import com.ixletia.util.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;

  class RegisterRequestTask
    implements Runnable
  {
    final RegisterValidationListener owner;

    RegisterRequestTask(RegisterValidationListener listener)
    {
      owner = listener;
    }

    @Override
    public void run()
    {
      String registerUrl = ApiClient.buildUrl("http://api.service.example/api/net/login/register?", new RegisterParamsMap(this));
      DebugLog.debug("wz", "register url built");
      try
      {
        String response = ApiClient.fetch(registerUrl);
        DebugLog.debug("wz", "response=" + response);
        JSONObject result = new JSONObject(response);
        String state = result.getString("state");
        if (state.equals("success"))
        {
          Message successMessage = new Message();
          successMessage.what = 3;
          successMessage.obj = "注册成功，即将为你自动登录";
          owner.activity.handler.sendMessage(successMessage);
          return;
        }
        // An error with any other code, or a state that is neither "success" nor "error", sends no
        // message at all.
        if (state.equals("error"))
        {
          JSONObject errorResult = new JSONObject(response);
          // errorCode is read as a string and parsed. Non-numeric text throws
          // NumberFormatException, and the general catch turns that into the failure message.
          String errorCode = errorResult.getString("errorCode");
          if (Integer.valueOf(errorCode).intValue() == 3005)
          {
            DebugLog.info("laojin", "regist: 3005");
            Message registeredMessage = new Message();
            registeredMessage.what = 2;
            registeredMessage.obj = "该手机号码已经注册过账号";
            owner.activity.handler.sendMessage(registeredMessage);
            return;
          }
          if (Integer.valueOf(errorCode).intValue() == 1003)
          {
            DebugLog.info("laojin", "regist: 1003");
            Message wrongCodeMessage = new Message();
            wrongCodeMessage.what = 2;
            wrongCodeMessage.obj = "手机验证码填写错误";
            owner.activity.handler.sendMessage(wrongCodeMessage);
            return;
          }
          if (Integer.valueOf(errorCode).intValue() == 1002)
          {
            DebugLog.info("laojin", "regist: 1002");
            Message expiredMessage = new Message();
            // Unlike the two error cases above, this one sends what=4 instead of 2.
            expiredMessage.what = 4;
            expiredMessage.obj = "验证码过期,请重新获取";
            owner.activity.handler.sendMessage(expiredMessage);
          }
        }
      }
      catch (JSONException jsonException)
      {
        jsonException.printStackTrace();
        Message failedMessage = new Message();
        failedMessage.what = 2;
        failedMessage.obj = "注册失败,请稍后重试";
        owner.activity.handler.sendMessage(failedMessage);
        return;
      }
      catch (Exception exception)
      {
        exception.printStackTrace();
        Message failedMessage = new Message();
        failedMessage.what = 2;
        failedMessage.obj = "注册失败,请稍后重试";
        owner.activity.handler.sendMessage(failedMessage);
        return;
      }
    }
  }
