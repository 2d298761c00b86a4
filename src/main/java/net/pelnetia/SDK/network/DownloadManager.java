package net.pelnetia.SDK.network;

import android.content.Context;
import android.os.AsyncTask;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

import net.pelnetia.SDK.model.DownloadItem;
import net.pelnetia.SDK.util.HttpConfig;
import net.pelnetia.SDK.util.ShellUtils;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

public class DownloadManager extends AsyncTask {
    private DefaultHttpClient client;
    private static DownloadManager instance = null;
    private boolean bRunning = false;
    private Context context = null;
    ArrayList queue = new ArrayList();
    private DownloadTask currentTask = null;

    private DownloadManager() {
    }

    /**
     * 在下载应用时，直接回写文件内容到磁盘
     */
    private boolean writeStream(InputStream inputStream, long contentLength, DownloadItem download) {
        boolean success = true;
        FileOutputStream out = null;
        try {
            File file = download.getFile();
            if (file.isFile()) {
                file.delete();
            }
            file.createNewFile();
            ShellUtils.exec(new String[]{"chmod", "604", file.getPath()});
            out = new FileOutputStream(file);
            BufferedOutputStream bout = new BufferedOutputStream(out);
            byte[] buf = new byte[1024];
            int uploadSize = 0;
            int readCount = 0;
            long breakSize = contentLength / 100;//每下载百分之一长回传进度
            int nonBreakSize = 0;
            int count = 0;
            while ((count = inputStream.read(buf)) != -1) {
                bout.write(buf, 0, count);
                uploadSize += count;
                nonBreakSize += count;
                if (uploadSize < contentLength && breakSize < nonBreakSize) {
                    publishProgress(new Integer[]{readCount});
                    readCount++;
                    nonBreakSize = 0;
                }
            }
            bout.close();
            if (uploadSize < contentLength) {
                success = false;
            }

        } catch (Exception e) {
            e.printStackTrace();
            success = false;
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e1) {
                }
            }
        }
        return success;
    }

    private boolean isQueued(final DownloadItem download) {
        boolean is = false;
        for (final DownloadTask task : (ArrayList<DownloadTask>) queue) {
            if (task.item.isSameAs(download)) {
                is = true;
                break;
            }
        }
        return is;
    }

    protected Boolean downloadNext(Void... params) {
        if (queue.size() == 0) {
            currentTask = null;
            return false;
        } else {
            synchronized (queue) {
                currentTask = (DownloadTask) queue.get(0);
                queue.remove(0);
            }
        }
        try {
            final HttpGet request = new HttpGet(currentTask.item.url);
            client.getParams().setParameter("http.connection.timeout", Integer.valueOf(HttpConfig.getConnectTimeout()));
            client.getParams().setParameter("http.socket.timeout", Integer.valueOf(HttpConfig.getSocketTimeout()));

            HttpContext httpContext = new BasicHttpContext();
            InputStream inputStream = null;
            long contentLength = 0;
            boolean success = false;


            NetworkUtils.applyProxy(context, client);


            final HttpResponse httpResponse = client.execute(request, httpContext);
            if (httpResponse.getStatusLine().getStatusCode() == 200) {
                inputStream = httpResponse.getEntity().getContent();
                contentLength = httpResponse.getEntity().getContentLength();
                if (contentLength < 0) {
                    contentLength = 0;
                }

                success = writeStream(inputStream, contentLength, currentTask.item);
                inputStream.close();
            }
            return success;
        } catch (Exception e) {
            return false;
        }
    }


    protected void onFinished(Boolean result) {
        super.onPostExecute(result);

        if (currentTask != null && currentTask.callback != null) {
            currentTask.callback.onDownloadFinished(result, currentTask.item);
        }
        currentTask = null;
        bRunning = false;

        if (queue.size() > 0) {
            runNext();
        }
    }

    /*
     * Queues a download and starts the task when it is idle; returns whether it was started.
     */
    public boolean enqueue(Context ctx, DownloadItem download, DownloadListener cb) {
        boolean started = false;
        final DownloadTask task = new DownloadTask(download, cb);

        synchronized (queue) {
            if (!isQueued(download)) {
                try {
                    queue.add(task);
                } catch (Exception e) {
                }

            }
        }
        if (!isRunning()) {
            if (!NetworkUtils.isNetworkAvailable(ctx)) {
                if (cb != null) {
                    cb.onDownloadFinished(false, download);
                }
            } else {
                context = ctx;
                try {
                    runNext();
                } catch (Exception e) {
                }
                started = true;
            }
        }
        return started;
    }

    /*
     * An AsyncTask runs only once, so each download runs on a fresh task driving this manager's steps.
     */
    private void runNext() {
        new AsyncTask<Void, Void, Object>() {
            @Override
            protected void onPreExecute() {
                DownloadManager.this.onPreExecute();
            }

            @Override
            protected Object doInBackground(Void... params) {
                return DownloadManager.this.doInBackground((Object[]) params);
            }

            @Override
            protected void onPostExecute(Object result) {
                DownloadManager.this.onPostExecute(result);
            }
        }.execute(new Void[]{null});
    }

    public static final synchronized DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    public boolean isRunning() {
        return bRunning;
    }

    @Override
    protected Object doInBackground(Object... params) {
        return downloadNext((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        onFinished((Boolean) result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        bRunning = true;
        client = new DefaultHttpClient();
    }
}
