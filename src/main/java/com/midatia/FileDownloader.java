package com.midatia;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a url into StorageUtil's download folder in one piece; start(tries) tries that many
 * times and is true when the file is there (at the given size, when one is known). The context and
 * the thread count go unused: every caller asks for one thread.
 */
class FileDownloader {
  final String url;
  final File file;
  final long size;

  FileDownloader(Context context, String url, String fileName, long size, int threads) {
    this.url = url;
    this.file = new File(StorageUtil.getRootPath() + "/download", fileName);
    this.size = size;
  }

  boolean start(int tries) {
    file.getParentFile().mkdirs();
    for (int t = 0; t < tries; t++) {
      if (fetch() && (size <= 0 || file.length() == size)) {
        return true;
      }
    }
    return false;
  }

  boolean fetch() {
    try {
      HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
      conn.setConnectTimeout(20000);
      conn.setReadTimeout(20000);
      InputStream in = conn.getInputStream();
      FileOutputStream out = new FileOutputStream(file);
      byte[] buf = new byte[8192];
      for (int n; (n = in.read(buf)) > 0;) {
        out.write(buf, 0, n);
      }
      out.close();
      in.close();
      return true;
    } catch (IOException e) {
      e.printStackTrace();
      return false;
    }
  }
}
