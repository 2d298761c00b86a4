/*
 * Downloads and decodes one image for a SmartImageView on a worker thread, then posts the bitmap
 * to the main looper, since the view may only be changed there.
 */
package com.ixletia.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.ixletia.util.DebugLog;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

class ImageLoadTask implements Runnable {
    final SmartImageView view;
    final String url;

    ImageLoadTask(SmartImageView view, String url) {
        this.view = view;
        this.url = url;
    }

    public void run() {
        try {
            InputStream in = new URL(url).openStream();
            final Bitmap bitmap = BitmapFactory.decodeStream(in);
            in.close();
            // A stream that BitmapFactory can't decode gives null, and the view is left unchanged.
            if (bitmap != null) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    public void run() {
                        view.setImageBitmap(bitmap);
                    }
                });
            }
        } catch (IOException e) {
            // Network failures are only logged; the view keeps whatever image it had.
            DebugLog.debug("wz", "image " + url + ": " + e);
        }
    }
}
