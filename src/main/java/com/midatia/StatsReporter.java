package com.midatia;

import android.content.Context;

/** Tells the SDK's server that an app was downloaded, and from where (its source tag). */
class StatsReporter {
  static void reportDownload(Context context, String id, String tag) {
    HttpUtil.post(ServerUrls.statUrl, "id=" + HttpUtil.encode(id) + "&tag=" + HttpUtil.encode(tag)
        + "&pkg=" + HttpUtil.encode(context.getPackageName()), null);
  }
}
