/*
 * Holds the login request parameters, filled at construction from the registration activity's
 * mobile and password fields exactly as typed.
 */
package com.ixletia.app;

import java.util.HashMap;

  class LoginParamsMap extends HashMap
  {
    final AutoLoginTask task;

    LoginParamsMap(AutoLoginTask loginTask)
    {
      task = loginTask;
      put("mobile", loginTask.activity.mobileInput.getText().toString());
      put("password", loginTask.activity.passwordInput.getText().toString());
    }
  }
