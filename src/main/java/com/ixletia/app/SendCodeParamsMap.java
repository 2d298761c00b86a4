/*
 * Holds the send-code request parameter, the mobile number as typed in the task's activity at
 * construction.
 */
package com.ixletia.app;

import java.util.HashMap;

class SendCodeParamsMap extends HashMap
{
  final SendCodeTask task;

  SendCodeParamsMap(SendCodeTask sendCodeTask)
  {
    task = sendCodeTask;
    put("mobile", task.activity.mobileInput.getText().toString());
  }
}
