/*
 * Query parameters for the send-code request: only the phone field's Editable, stored as is under
 * mobile.
 */
package com.ixletia.app;

import java.util.HashMap;

class SendCodeParams extends HashMap
{
  SendCodeParams(SendCodeRunnable runnable)
  {
    this.runnable = runnable;
    put("mobile", runnable.activity.phoneField.getText());
  }

  final SendCodeRunnable runnable;
}
