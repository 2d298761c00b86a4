/*
 * Robolectric tests of Ma, the screens it opens, AdDetailActivity, install tracking through
 * AdInstallBroadcastReceiver and AdInstallService, and the reply parsers. Each test starts from a
 * reset Backend and a login through call. Ads are put into AdDatabase with row, and the lists Ma
 * shows are read from its categoryFilter after its loadingDialog has gone. Backend tables are
 * checked with has to see which clicks and installs were reported.
 */
package com.ixletia.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.ixletia.ad.AdItem;
import com.ixletia.ad.AdManager;
import com.ixletia.ad.AdSortRule;
import com.ixletia.net.ApiClient;
import com.ixletia.testutil.Backend;
import com.ixletia.testutil.Wait;
import com.ixletia.ui.LoadingDialog;
import com.ixletia.update.AdInstallStore;
import com.ixletia.update.AdListParser;
import com.ixletia.update.UpdateStateParser;
import com.ixletia.util.AdDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Main screen, its ways out, ad detail, install tracking, parsers (backend stand-in, user 1001). */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Backend.start();
        Backend.reset();
        new ApiClient(app);
        // Logs in as the Backend's user, whose point starts at 1250, as the install test's 1250 +
        // 90 relies on.
        call("http://api.service.example/api/net/login/index?", "mobile", Backend.MOBILE, "password", Backend.PASSWORD);
    }

    static String call(String url, String... kv) throws Exception {
        HashMap p = new HashMap();
        // kv is read in key/value pairs, for example ("ad_id", "2001") gives {ad_id=2001}. An odd
        // count throws at kv[i + 1].
        for (int i = 0; i < kv.length; i += 2) p.put(kv[i], kv[i + 1]);
        return ApiClient.fetch(ApiClient.buildUrl(url, p));
    }

    static boolean has(String table, int col, String value) {
        // True when any row of the Backend table has value in column col, for example click rows
        // whose column 1 is the ad id.
        return Backend.rows(table).stream().anyMatch(r -> r[col].equals(value));
    }

    static AdItem row(String id, int point, String pkg, String category) {
        AdItem a = new AdItem();
        a.setAdId(id);
        a.setAdTag("sd");
        a.setAdName("ad" + id);
        a.setPoint(point);
        a.setPackageName(pkg);
        a.setAdExtra(category);
        // The item is saved with tag "sd"; callers may change it and save it again, as the detail
        // test does.
        AdDatabase.getInstance().save(a);
        return a;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static List<Integer> points(Ma m) {
        // Reading only after loadingDialog is null makes sure the list comes from the finished
        // load.
        Wait.until(() -> m.loadingDialog == null);
        List<Integer> p = new ArrayList<>();
        for (int i = 0; i < m.categoryFilter.getCount(); i++) p.add(((AdItem) m.categoryFilter.getItem(i)).getPoint());
        return p;
    }

    static String next(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void mainScreenShowsUserAndAdsTabsSortCategoriesNarrowDotsFollow() {
        UserInfo u = glApplication.getUserInfo();
        u.userName = "laojin";
        u.level = "3";
        u.point = 1250;
        // c1, with 1 point, is absent from the first list, but leads the 精选 list and the
        // categoryRadio2 list.
        row("c1", 1, "pkg.c1", "1");
        ActivityController<Ma> ma = Robolectric.buildActivity(Ma.class).setup();
        Ma m = ma.get();
        // The first load is expected in descending point order, ten items.
        assertEquals(Arrays.asList(200, 150, 130, 120, 110, 100, 95, 90, 80, 70), points(m));
        assertEquals("laojin 等级：3 1250积分", text(m, R.id.ma_user_name) + " " + text(m, R.id.ma_user_level) + " " + text(m, R.id.ma_user_points));
        u.userName = "小明";
        u.point = 1340;
        // A full stop-and-restart must refresh the name and points shown from UserInfo.
        ma.pause().stop().restart().start().resume();
        assertEquals("小明 1340积分", text(m, R.id.ma_user_name) + " " + text(m, R.id.ma_user_points));

        // 精选 then 深度 before the first answer: one dialog up, and a late 精选 page is dropped
        m.selectedRadio.performClick();
        LoadingDialog first = m.loadingDialog;
        m.depthRadio.performClick();
        // Switching tabs before the answer dismisses the first dialog rather than stacking a
        // second one.
        assertFalse(first.isShowing());
        List<Integer> depth = points(m);
        assertEquals(10, depth.size());
        // A loader run by hand after 深度 has taken over must leave the 深度 list unchanged.
        new AdListLoader(m, 2, 0, 1, 4).run();
        assertEquals(depth, points(m));
        m.selectedRadio.performClick();
        assertEquals(Arrays.asList(1, 40, 50, 60, 65, 70, 80, 90, 95, 100), points(m));

        m.categoryRadio2.performClick();
        assertEquals(Arrays.asList(1, 60, 95, 100), points(m));
        assertEquals("最新", m.categoryLabel.getText().toString());
        m.categoryRadio3.performClick();
        assertEquals(Arrays.asList(65, 80, 90), points(m));
        m.categoryRadio4.performClick();
        assertEquals(Arrays.asList(40, 50, 70), points(m));
        // Marks the category '3' rows installed directly in SQL; the hot tab is then expected to
        // be empty, show the tips toast and set a background on contentView.
        AdDatabase.getInstance().getWritableDatabase().execSQL("update adtable set isInstallState = 'installed' where adExtra = '3'");
        m.hotRadio.performClick();
        assertEquals(0, points(m).size());
        assertEquals(app.getString(R.string.tips), ShadowToast.getTextOfLatestToast());
        assertNotNull(m.contentView.getBackground());
        m.categoryRadio1.performClick();
        assertEquals(10, points(m).size());

        ((ViewPager) m.findViewById(R.id.ma_pager)).setCurrentItem(2);
        // Idling lets the page change reach the indicators: page 2 gets the selected drawable and
        // page 0 the default.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.ic_indicator_selected, shadowOf(m.pageIndicators[2].getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.ic_indicator_default, shadowOf(m.pageIndicators[0].getBackground()).getCreatedFromResId());

        // The first row, after categoryRadio1, is ad 2011, passed as post_id.
        m.contentView.performItemClick(null, 0, 0);
        Intent detail = shadowOf(m).getNextStartedActivity();
        assertEquals(AdDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2011", detail.getStringExtra("post_id"));
    }

    @Test
    public void maLeadsToEveryOtherScreen() {
        Ma m = Robolectric.setupActivity(Ma.class);
        int[] ids = { R.id.ma_task_record, R.id.ma_exch_record, R.id.ma_messages, R.id.ma_help, R.id.ma_help_list, R.id.ma_bonus,
                R.id.ma_sub_user, R.id.ma_tx_alipay, R.id.ma_tx_tenpay, R.id.ma_tx_qq, R.id.ma_tx_mobile };
        Class[] to = { TaskRecord.class, ExchRecord.class, GetMsg.class, HelpActivity.class, HelpActivity2.class, LvBonus.class,
                SubUser.class, TxDetail.class, TxDetail.class, TxDetail.class, TxDetail.class };
        for (int i = 0; i < ids.length; i++) {
            m.pageViews.get(1).findViewById(ids[i]).performClick();
            Intent n = shadowOf(m).getNextStartedActivity();
            assertEquals(to[i].getName(), n.getComponent().getClassName());
            // Only the last four ids are withdrawal entries: i = 7 to 10 gives txType 1 to 4, and
            // every earlier id expects 0.
            assertEquals(Math.max(0, i - 6), n.getIntExtra("txType", 0));
        }
        ListView settings = (ListView) m.pageViews.get(2);
        Class[] set = { SetAccountActivity.class, SetPasswardActivity.class, SetDrawActivity.class, SetFeedbackActivity.class };
        for (int i = 0; i < set.length; i++) {
            // Settings items 0 to 3 open the four settings screens in order; item 4 runs the
            // version check.
            settings.performItemClick(null, i, i);
            assertEquals(set[i].getName(), next(m));
        }
        settings.performItemClick(null, 4, 4);
        Wait.until(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            return d != null && "您当前已经是最新版本".equals(String.valueOf(shadowOf(d).getMessage()));
        });
        // With an unusable version seeded, the same item reports that no update information could
        // be had.
        Backend.seed("version|-1|http://node.api.jubilo.example/files/jubilo1.apk|1.0|x");
        settings.performItemClick(null, 4, 4);
        Wait.until(() -> "无法获取版本更新信息".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
    }

    static AdDetailActivity detail(String id) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AdDetailActivity.class).putExtra("post_id", id);
        return Robolectric.buildActivity(AdDetailActivity.class, i).setup().get();
    }

    @Test
    public void adDetailShowsPointsButtonFollowsInstallStateAndClickTracksReportsOpensStore() throws Exception {
        // The item is saved again after setDownloaded(20), which is what the 已领取20积分 text shows.
        AdItem a = row("2004", 60, "com.demo.weather", null);
        a.setDownloaded(20);
        a.setDescription("天气");
        AdDatabase.getInstance().save(a);
        AdDetailActivity d = detail("2004");
        Wait.until(() -> "免费安装".equals(text(d, R.id.btn_open)));
        assertEquals("ad2004 +60积分 可兑换40积分 已领取20积分 天气", text(d, R.id.ad_title) + " " + text(d, R.id.btn_install)
                + " " + text(d, R.id.points) + " " + text(d, R.id.downloads) + " " + text(d, R.id.description));
        d.findViewById(R.id.btn_open).performClick();
        // Clicking install records the package as noInstall in AdInstallStore, opens the market
        // page, and reports a click row for 2004.
        assertEquals("noInstall", new AdInstallStore(app).getState("com.demo.weather"));
        assertEquals(Uri.parse("market://details?id=com.demo.weather"), shadowOf(d).getNextStartedActivity().getData());
        Wait.until(() -> has("click", 1, "2004"));
        d.findViewById(R.id.title_left_menu).performClick();
        assertTrue(d.isFinishing());

        row("2001", 100, "com.demo.xiaochu", null);
        ComponentName game = new ComponentName("com.demo.xiaochu", "com.demo.xiaochu.Main");
        // Registering a launcher activity for the package makes the app look installed, so the
        // button reads 打开 and opens com.demo.xiaochu.Main.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(game);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(game, launcher);
        AdDetailActivity installed = detail("2001");
        Wait.until(() -> "打开".equals(text(installed, R.id.btn_open)));
        installed.findViewById(R.id.btn_open).performClick();
        assertEquals("com.demo.xiaochu.Main", next(installed));
    }

    static Intent added(String pkg) {
        // Builds the PACKAGE_ADDED broadcast with a package: URI, which is how the receiver is
        // given the package name.
        return new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + pkg));
    }

    @Test
    public void packageAddedForTrackedPackageMarksRowsInstalledAndReportsIt() throws Exception {
        row("2005", 90, "com.demo.music", null);
        row("2004", 60, "com.demo.weather", null);
        AdInstallStore store = new AdInstallStore(app);
        store.setState("com.demo.music", "noInstall");
        // com.demo.weather is not in AdInstallStore, so the receiver starts no service and adds no
        // state for it.
        new AdInstallBroadcastReceiver().onReceive(app, added("com.demo.weather"));
        assertNull(shadowOf(app).getNextStartedService());
        assertFalse(store.contains("com.demo.weather"));

        // com.demo.music is tracked as noInstall: the receiver sets it to installed and starts
        // AdInstallService.
        new AdInstallBroadcastReceiver().onReceive(app, added("com.demo.music"));
        assertEquals("installed", store.getState("com.demo.music"));
        Robolectric.buildService(AdInstallService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        // Running the service credits ad 2005's 90 points (1250 + 90 = 1340) and reports an
        // install row.
        Wait.until(() -> glApplication.getUserInfo().point == 1250 + 90);
        assertTrue(has("install", 1, "2005"));
        AdSortRule rule = new AdSortRule();
        rule.setAdId("sd");
        rule.setSortType("1");
        // An "sd" page with sort type "1" is expected to hold only 2004 once 2005 is installed.
        List ads = AdManager.buildAdPage(Arrays.asList(rule), 0).getAds();
        assertEquals(1, ads.size());
        assertEquals("2004", ((AdItem) ads.get(0)).getAdId());
    }

    @Test
    public void parsersReadSuccess4007AndBrokenReplies() throws Exception {
        AdListParser ads = new AdListParser();
        List list = (List) ads.parseAdList(call("http://node.api.adhub.example/api/net/ad/depthlist?"));
        assertEquals(14, list.size());
        assertEquals("2001", ((AdItem) list.get(0)).getAdId());
        // install/set for 2001 gives a reply that parseAdList reads as an empty list and
        // UpdateStateParser reads as "4007".
        String done = call("http://node.api.example/api/net/install/set?", "ad_id", "2001");
        assertTrue(((List) ads.parseAdList(done)).isEmpty());
        assertTrue(((List) ads.parseAdList("{\"state\":")).isEmpty());

        UpdateStateParser state = new UpdateStateParser();
        assertEquals("success", state.parseUpdateState(call("http://node.api.example/api/net/install/set?", "ad_id", "2006")));
        assertEquals("4007", state.parseUpdateState(done));
        assertEquals("error", state.parseUpdateState(call("http://node.api.example/api/net/install/set?", "ad_id", "9")));
        // Truncated JSON gives an empty list from AdListParser and "error" from UpdateStateParser,
        // not an exception.
        assertEquals("error", state.parseUpdateState("{\"state\":"));
    }
}
