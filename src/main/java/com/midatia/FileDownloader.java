package com.midatia;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a url into StorageUtil's download folder. With more than one thread and a known size
 * the file comes in that many byte ranges (Range requests), each on its own thread; start(tries)
 * tries each part that many times and is true when the whole file is there. The context is the
 * caller's form only; nothing here needs it.
 */
class FileDownloader {
  final String url;
  final File file;
  final long size;
  final int threads;

  FileDownloader(Context context, String url, String fileName, long size, int threads) {
    this.url = url;
    this.file = new File(StorageUtil.getRootPath() + "/download", fileName);
    this.size = size;
    this.threads = size > 0 ? Math.max(threads, 1) : 1;
  }

  boolean start(final int tries) {
    file.getParentFile().mkdirs();
    file.delete();
    final boolean[] done = new boolean[threads];
    Thread[] parts = new Thread[threads];
    for (int i = 0; i < threads; i++) {
      final int part = i;
      parts[i] = new Thread() {
        @Override
        public void run() {
          for (int t = 0; t < tries && !done[part]; t++) {
            done[part] = fetch(size * part / threads, size * (part + 1) / threads - 1);
          }
        }
      };
      parts[i].start();
    }
    boolean ok = true;
    for (int i = 0; i < threads; i++) {
      try {
        parts[i].join();
      } catch (InterruptedException e) {
        return false;
      }
      ok &= done[i];
    }
    return ok && (size <= 0 || file.length() == size);
  }

  /** Writes bytes from..to of the url into the file (the whole body when there is one part). */
  boolean fetch(long from, long to) {
    try {
      HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
      conn.setConnectTimeout(20000);
      conn.setReadTimeout(20000);
      if (threads > 1) {
        conn.setRequestProperty("Range", "bytes=" + from + "-" + to);
        if (conn.getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {
          return false;
        }
      }
      InputStream in = conn.getInputStream();
      RandomAccessFile out = new RandomAccessFile(file, "rw");
      if (threads == 1) {
        out.setLength(0);
      }
      out.seek(from);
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
