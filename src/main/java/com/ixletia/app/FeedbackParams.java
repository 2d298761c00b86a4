/*
 * Builds the feedback request's query parameters from the feedback screen: content and contact are
 * URL-encoded as UTF-8, and version is added as glApplication returns it.
 */
package com.ixletia.app;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

class FeedbackParams extends HashMap
{
  FeedbackParams(FeedbackRequestRunnable request)
    throws UnsupportedEncodingException
  {
    this.request = request;
    // The encoding exception is declared on the constructor, so FeedbackRequestRunnable must build
    // this map inside its try block.
    put("content", URLEncoder.encode(request.listener.activity.contentField.getText().toString(), "UTF-8"));
    put("contact", URLEncoder.encode(request.listener.activity.contactField.getText().toString(), "UTF-8"));
    put("version", glApplication.getVersion(request.listener.activity));
  }

  final FeedbackRequestRunnable request;
}
