package com.ixletia.image;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ixletia.update.ThreadPool;

/**
 * An ImageView that loads its picture from a URL on the shared pool and shows it on the UI thread.
 */
public class SmartImageView extends ImageView {

    public SmartImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageUrl(String url) {
        if (!ThreadPool.getExecutor().isShutdown()) {
            ThreadPool.getExecutor().execute(new ImageLoadTask(this, url));
        }
    }
}
