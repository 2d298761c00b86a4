package com.valneno.sdkoffer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import com.ixletia.testutil.Backend;
import com.ixletia.testutil.Wait;

import java.io.File;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** new Zdown(context).downFrUrl(...) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ZdownTest {
    static final String PKG = "com.demo.news";
    final Application app = RuntimeEnvironment.getApplication();
    final SharedPreferences stats = app.getSharedPreferences("qumiAppStats_zdy", 0);
    String url;

    @Before
    public void setUp() {
        Backend.start();
        Backend.reset();
        url = "http://localhost:" + Backend.port() + "/files/" + PKG + ".apk";
    }

    /** How many stats calls of this kind the backend stand-in has had for ad 2002. */
    static int reported(String kind) {
        return (int) Backend.rows("stat").stream().filter(r -> r[0].equals(kind) && r[1].equals("2002")).count();
    }

    @Test
    public void downloadsReportsAndOpensInstaller() throws Exception {
        PackageInfo installed = new PackageInfo();
        installed.packageName = PKG;
        shadowOf(app.getPackageManager()).installPackage(installed);
        new Zdown(app).downFrUrl(url, "News", "2002", "7", PKG);
        Wait.until(() -> reported("installed") == 1);

        assertEquals(1, reported("clicked"));
        assertEquals(1, reported("downloaded"));
        assertTrue(stats.contains("NewsdFinishTime_zdy"));
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(new File(install.getData().getPath()).length() > 0);
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        Wait.until(() -> "下载完成 News.apk".equals(String.valueOf(
                shadowOf(nm).getNotification(2002).extras.getCharSequence(Notification.EXTRA_TITLE))));
    }

    @Test
    public void missingApkIsNeitherReportedNorOpened() {
        new Zdown(app).downFrUrl(url.replace(PKG, "none"), "News", "2002", "7", PKG);
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        Wait.until(() -> "下载失败 News.apk".equals(String.valueOf(
                shadowOf(nm).getNotification(2002).extras.getCharSequence(Notification.EXTRA_TITLE))));
        assertEquals(1, reported("clicked"));
        assertEquals(0, reported("downloaded"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void repeatWithin50sOrNullUrlDoesNotDownload() throws Exception {
        long started = System.currentTimeMillis() - 1000;
        stats.edit().putLong("NewsdStart_zdy", started).commit();
        new Zdown(app).downFrUrl(url, "News", "2002", "7", PKG);
        new Zdown(app).downFrUrl(null, "Other", "2002", "7", PKG);

        assertEquals(1, reported("clicked"));
        assertEquals(started, stats.getLong("NewsdStart_zdy", 0));
        assertFalse(stats.contains("OtherdStart_zdy"));
        assertTrue(shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().isEmpty());
    }
}
