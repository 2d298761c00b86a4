/*
 * Query parameters for saving withdrawal accounts: the alipay, tenpay and qq fields' text as is,
 * with empty fields included.
 */
package com.ixletia.app;

import java.util.HashMap;

class SetDrawParams extends HashMap
{
  SetDrawParams(SetDrawRequestRunnable request)
  {
    this.request = request;
    put("alipay", request.listener.activity.alipayField.getText());
    put("tenpay", request.listener.activity.tenpayField.getText());
    put("qq", request.listener.activity.qqField.getText());
  }

  final SetDrawRequestRunnable request;
}
