/*
 * Tests the midatia SDK parts against the local backend. These are the DxettzNativeActivity page
 * with its progress bar and leave confirmation, DxettzNativeService downloading and reporting
 * APKs, and DownloadClient's cookie sync, download, size query, search and list calls. FILE's size
 * is read with a plain URLConnection, so each saved file can be compared with it byte for byte.
 * row reads what the code reported from the backend's tables. Rec records callbacks in arrival
 * order, as strings or lists, so whole sequences can be compared at once.
 */
package com.midatia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixletia.app.R;
import com.ixletia.testutil.Backend;
import com.ixletia.testutil.Wait;

import java.io.File;
import java.net.ServerSocket;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The SDK's page, its download service and DownloadClient's calls. */
@RunWith(RobolectricTestRunner.class)
public class MidatiaTest {
  /**
   * Reached through the proxy like every other host, so the backend serves this file.
   */
  static final String FILE = "http://sdk.midatia.example/files/sdk-demo.apk";
  final Application app = RuntimeEnvironment.getApplication();

  @Before
  public void setUp() {
    Backend.start();
    Backend.reset();
  }

  @Test
  public void pageRunsItsProgressBarFinishesOnReadyAndAsksBeforeLeaving() {
    DxettzNativeActivity a = Robolectric.buildActivity(DxettzNativeActivity.class,
        new Intent(app, DxettzNativeActivity.class).putExtra("url", FILE)).setup().get();
    assertEquals(FILE, shadowOf(a.webView).getLastLoadedUrl());
    // Progress rises above 0 once loading starts. After a chrome callback at 40, the bar must
    // still end hidden at 100.
    Wait.until(() -> a.progressBar.getProgress() > 0);
    assertEquals(View.VISIBLE, a.progressBar.getVisibility());
    shadowOf(a.webView).getWebChromeClient().onProgressChanged(a.webView, 40);
    Wait.until(() -> a.progressBar.getVisibility() == View.GONE && a.progressBar.getProgress() == 100);
    // Back does not leave the page; it opens a dialog, and only its positive button finishes the
    // activity.
    a.onBackPressed();
    assertFalse(a.isFinishing());
    ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    Wait.until(a::isFinishing);
  }

  @Test
  public void serviceDownloadsReportsInstallsAndCompletesOrDropsAFailure() throws Exception {
    DxettzNativeService s = Robolectric.setupService(DxettzNativeService.class);
    long size = fileSize();
    // Two start commands with ids 1 and 2. The second URL is missing on the backend, so it fails,
    // and its declared size of 9 never matters.
    s.onStartCommand(request(new DownloadRequest("7", "demo", FILE, size, "list")), 0, 1);
    s.onStartCommand(request(new DownloadRequest("8", "gone", FILE + ".none", 9, "list")), 0, 2);
    // Waits until nothing is downloading and exactly one toast (the failure) has been shown.
    Wait.until(() -> s.downloading.isEmpty() && ShadowToast.shownToastCount() == 1);
    // The file is saved under the storage root's download folder and named after the request name
    // plus .apk.
    File apk = new File(StorageUtil.getRootPath() + "/download/demo.apk");
    assertEquals(size, apk.length());
    Intent install = shadowOf(s).getNextStartedActivity();
    assertEquals(Uri.fromFile(apk), install.getData());
    assertEquals(1, s.completed.size());
    DownloadRequest done = s.completed.get(0);
    assertEquals("demo", done.getName());
    // A completed request carries state "0" and a finish time no earlier than its start.
    assertEquals("0", done.get(ParamKeys.stateKey));
    assertTrue(Long.parseLong(done.get(ParamKeys.finishTimeKey)) >= done.timing.startTime);
    assertEquals(s.getString(R.string.midatia_download_failed), ShadowToast.getTextOfLatestToast());
    // The last stat row belongs to the completed request: field 1 is its id 7 and field 2 its
    // source tag.
    assertEquals("7 list", row("stat", 1) + " " + row("stat", 2));
  }

  @Test
  public void clientSyncsItsCookieAndReportsFilesSearchesAndLists() throws Exception {
    DownloadClient c = new DownloadClient(app);
    c.syncConfig();
    Wait.until(() -> app.getSharedPreferences("midatia", 0).contains("cookie"));
    // The backend's last qid row holds "qid=" plus the cookie stored in the "midatia" preferences,
    // so the synced cookie went out on the request.
    assertEquals("qid=" + app.getSharedPreferences("midatia", 0).getString("cookie", ""), row("qid", 0));

    Rec r = new Rec();
    c.download(FILE, r);
    Wait.until(() -> r.got.size() == 2);
    long size = fileSize();
    assertEquals("[name sdk-demo.apk, bytes " + size + "]", r.got.toString());
    assertEquals(size, new File(StorageUtil.getRootPath() + "/download/sdk-demo.apk").length());
    // A failed download still reports its name, then bytes -1. The size query then adds a single
    // size entry.
    c.download(FILE + ".none", r);
    Wait.until(() -> r.got.size() == 4);
    c.querySize(FILE, r);
    Wait.until(() -> r.got.size() == 5);
    assertEquals("[name sdk-demo.apk.none, bytes -1, size " + size + "]",
        r.got.subList(2, 5).toString());

    // Cleared so the search results start at index 0.
    r.got.clear();
    c.search("新闻", r);
    Wait.until(() -> r.got.size() == 1);
    DownloadRequest hit = (DownloadRequest) ((List) r.got.get(0)).get(0);
    assertEquals("快看新闻", hit.getName());
    assertEquals("search", hit.getSourceTag());
    c.search("none such", r);
    Wait.until(() -> r.got.size() == 2);
    assertTrue(r.got.get(1) instanceof String);
    c.list(r);
    Wait.until(() -> r.got.size() == 3);
    // The list call returns all 14 seeded entries.
    assertEquals(14, ((List) r.got.get(2)).size());

    // The proxy port is saved and restored in finally, so a failed wait cannot leave later tests
    // routed to a dead port.
    String port = System.getProperty("http.proxyPort");
    ServerSocket closed = new ServerSocket(0);
    closed.close();
    System.setProperty("http.proxyPort", "" + closed.getLocalPort());
    try {
      c.list(r);
      Wait.until(() -> r.got.size() == 4);
    } finally {
      System.setProperty("http.proxyPort", port);
    }
    assertEquals(app.getString(R.string.midatia_network_error), r.got.get(3));
  }

  static Intent request(DownloadRequest r) {
    // Wraps the request as the service's EXTRA_REQUEST extra, the form onStartCommand reads.
    return new Intent().putExtra(DxettzNativeService.EXTRA_REQUEST, r);
  }

  static long fileSize() throws Exception {
    // The reply's Content-Length, or -1 if the backend sends none.
    return new URL(FILE).openConnection().getContentLengthLong();
  }

  /** A field of the backend's last row in a table. */
  static String row(String table, int field) {
    List<String[]> rows = Backend.rows(table);
    // Takes the most recent row, so the table must hold at least one.
    return rows.get(rows.size() - 1)[field];
  }

  /**
   * onStatus records nothing, so progress updates never change the sequences that are compared.
   */
  static class Rec implements DownloadCallback, SizeCallback, SearchCallback, ListCallback {
    final List<Object> got = new ArrayList<Object>();

    public void onName(String name) { got.add("name " + name); }
    public void onBytes(long bytes) { got.add("bytes " + bytes); }
    public void onSizeKnown(long size) { got.add("size " + size); }
    public void onStatus(String status) {}
    public void onMessage(String message) { got.add(message); }
    public void onItems(List items) { got.add(items); }
    public void onError(String message) { got.add(message); }
    public void onEntries(List list) { got.add(list); }
  }
}
