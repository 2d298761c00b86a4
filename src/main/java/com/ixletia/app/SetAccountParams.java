/*
 * Collects the account form into query parameters: mobile as the phone field's text, randcode as
 * the code field's string, and user_name URL-encoded as UTF-8.
 */
package com.ixletia.app;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

class SetAccountParams extends HashMap
{
  SetAccountParams(SetAccountRequestRunnable request)
  {
    this.request = request;
    put("mobile", request.submitListener.activity.phoneField.getText());
    put("randcode", String.valueOf(request.submitListener.activity.codeField.getText().toString()));
    // If encoding fails, user_name is sent as this empty string and the request still goes ahead.
    String userName = "";
    try
    {
      userName = URLEncoder.encode(request.submitListener.activity.nameField.getText().toString(), "UTF-8");
    }
    catch (UnsupportedEncodingException e)
    {
      e.printStackTrace();
    }
    put("user_name", userName);
  }

  final SetAccountRequestRunnable request;
}
