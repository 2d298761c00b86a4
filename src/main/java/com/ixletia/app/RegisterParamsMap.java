/*
 * Holds the registration request parameters. At construction it reads the mobile, code and
 * password fields of the activity, reached through the task's owning listener.
 */
package com.ixletia.app;

import java.util.HashMap;

  class RegisterParamsMap extends HashMap
  {
    final RegisterRequestTask task;

    RegisterParamsMap(RegisterRequestTask requestTask)
    {
      task = requestTask;
      put("mobile", task.owner.activity.mobileInput.getText().toString());
      put("randcode", task.owner.activity.codeInput.getText().toString());
      put("password", task.owner.activity.passwordInput.getText().toString());
    }
  }
