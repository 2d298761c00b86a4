package com.midatia;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.UUID;

/**
 * Form POSTs to the SDK's server and the config cookie. The cookie is "qid=VALUE"; its VALUE is
 * kept in the SDK's preferences once the server has taken it (ConfigSyncTask), and until then a
 * new one is made for each sync.
 */
class HttpUtil {
  private static SharedPreferences prefs;

  static String readCookies(Context context) {
    prefs = context.getSharedPreferences("midatia", Context.MODE_PRIVATE);
    return ParamKeys.queryKey + "=" + prefs.getString("cookie", UUID.randomUUID().toString());
  }

  static void saveCookies(String cookies) {
    prefs.edit().putString("cookie", cookies).commit();
  }

  /** The reply's body, or null when the request fails. */
  static String post(String url, String params, String cookies) {
    try {
      HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
      conn.setConnectTimeout(20000);
      conn.setReadTimeout(20000);
      conn.setDoOutput(true);
      if (cookies != null) {
        conn.setRequestProperty("Cookie", cookies);
      }
      OutputStream out = conn.getOutputStream();
      out.write(params.getBytes("UTF-8"));
      out.close();
      InputStream in = conn.getInputStream();
      ByteArrayOutputStream body = new ByteArrayOutputStream();
      byte[] buf = new byte[4096];
      for (int n; (n = in.read(buf)) > 0;) {
        body.write(buf, 0, n);
      }
      in.close();
      return body.toString("UTF-8");
    } catch (IOException e) {
      e.printStackTrace();
      return null;
    }
  }

  static String encode(String value) {
    try {
      return URLEncoder.encode(value, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      throw new IllegalStateException(e);
    }
  }
}
