package net.pelnetia.SDK.network;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.ixletia.testutil.Backend;
import com.ixletia.testutil.Wait;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.pelnetia.SDK.model.DownloadItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** DownloadManager.enqueue as a host app calls it, files from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {
    final Context app = RuntimeEnvironment.getApplication();
    final List<String> heard = new ArrayList<>();

    DownloadItem enqueue(String name) {
        DownloadItem item = new DownloadItem("http://localhost:" + Backend.port() + "/files/" + name, new File(app.getFilesDir(), name));
        DownloadManager.getInstance().enqueue(app, item, (ok, it) -> heard.add(ok + " " + it.getFile().getName()));
        return item;
    }

    @Test
    public void eachQueuedItemDownloadsIntoItsFile() throws InterruptedException {
        DownloadItem first = enqueue("sdk-demo.apk");
        Wait.until(() -> heard.size() == 1);
        // enqueued after the first finished, then one queued behind it once the second has left the queue
        // (its worker takes it off the queue that enqueue walks); the main looper stays paused, so the second still runs
        DownloadItem second = enqueue("com.demo.news.apk");
        while (!DownloadManager.getInstance().queue.isEmpty()) Thread.sleep(5);
        DownloadItem third = enqueue("com.demo.chess.apk");
        assertEquals(1, DownloadManager.getInstance().queue.size());
        Wait.until(() -> heard.size() == 3);
        assertEquals("[true sdk-demo.apk, true com.demo.news.apk, true com.demo.chess.apk]", heard.toString());
        for (DownloadItem item : new DownloadItem[] {first, second, third}) assertTrue(item.getFile().length() > 0);
    }

    @Test
    public void failingUrlOrNoNetworkEndsFalse() {
        enqueue("none.apk");
        Wait.until(() -> heard.size() == 1);
        assertEquals("false none.apk", heard.get(0));

        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        enqueue("sdk-demo.apk");
        assertEquals("false sdk-demo.apk", heard.get(1));
    }

    @After
    public void clearQueue() {
        DownloadManager.getInstance().queue.clear();
    }
}
