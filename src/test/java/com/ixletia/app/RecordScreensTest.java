/*
 * Drives the record and information screens against the local backend: TaskRecord, ExchRecord,
 * GetMsg and its detail, HelpActivity, HelpActivity2 and LvBonus. Before launching a screen, a
 * test logs in through a direct ApiClient.fetch. Each screen loads over the network while a dialog
 * shows. The helpers poll through Wait.until until the adapter holds the expected number of rows
 * and the latest dialog is hidden. They then read rows back by rendering each row view and joining
 * its TextView texts. A login as EMPTY checks each screen's empty-text view, and the last test
 * toggles connectivity to check the offline toast and the toast for a screen opened without a
 * login.
 */
package com.ixletia.app;

import static org.junit.Assert.*;
import static org.robolectric.Robolectric.setupActivity;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.Adapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixletia.net.ApiClient;
import com.ixletia.testutil.Backend;
import com.ixletia.testutil.Wait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.backend.BackendServer;

/** Task record, exchange record, messages, help and level bonus (backend stand-in). */
@RunWith(RobolectricTestRunner.class)
public class RecordScreensTest {
    /**
     * Logging in with this number replaces the session, so every screen opened afterwards in the
     * same test loads empty lists.
     */
    static final String EMPTY = "13900000000"; // user 1003: no tasks, exchanges or messages

    /**
     * Restores proxy routing, reloads seed rows and builds the ApiClient, in that order, as in the
     * other test classes.
     */
    @Before
    public void setUp() {
        Backend.start();
        Backend.reset();
        new ApiClient(RuntimeEnvironment.getApplication());
    }

    static void login(String mobile) throws Exception {
        // The reply is discarded. What matters is that later fetches and screens run as this user.
        ApiClient.fetch("http://api.service.example/api/net/login/index?mobile=" + mobile + "&password=123456&");
    }

    static boolean loaded(Adapter adapter, int rows) {
        // Both conditions are needed: the row count can be reached before the loading dialog is
        // dismissed.
        return adapter.getCount() == rows && !ShadowDialog.getLatestDialog().isShowing();
    }

    /** The row as the list shows it: the texts of the given views, joined by |. */
    static String row(Adapter adapter, int position, int... ids) {
        // Renders a fresh row with no convertView or parent. A | goes in front of every text
        // except the first, so channel, number and time give "记账本|120|2024-05-04 08:10:00".
        View v = adapter.getView(position, null, null);
        StringBuilder s = new StringBuilder();
        for (int id : ids) s.append(s.length() > 0 ? "|" : "").append(((TextView) v.findViewById(id)).getText());
        return s.toString();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void backCloses(Activity a, int id) {
        // The click alone must finish the activity; the looper is not idled.
        a.findViewById(id).performClick();
        assertTrue(a.isFinishing());
    }

    static void showsEmpty(Class<? extends Activity> screen, int id) throws Exception {
        login(EMPTY);
        Activity a = setupActivity(screen);
        // The empty view must turn VISIBLE and the loading dialog must be gone.
        Wait.until(() -> a.findViewById(id).getVisibility() == View.VISIBLE);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void taskRecordListsTasksShowsEmptyTextAndBackCloses() throws Exception {
        login(Backend.MOBILE);
        TaskRecord a = setupActivity(TaskRecord.class);
        Wait.until(() -> loaded(a.adapter, 3));
        assertEquals("记账本|120|2024-05-04 08:10:00", row(a.adapter, 2, R.id.channel, R.id.number, R.id.time));
        backCloses(a, R.id.task_back);
        showsEmpty(TaskRecord.class, R.id.empty_log);
    }

    @Test
    public void exchangeRecordListsOrShowsEmptyText() throws Exception {
        login(Backend.MOBILE);
        ExchRecord a;
        synchronized (BackendServer.class) { // the stand-in holds its reply until the screen is up
            a = setupActivity(ExchRecord.class);
        }
        // Polls up to 1000 times at 10 ms for the loader to post updateTask. The main looper is
        // not idled during the wait, so records must still be empty afterwards.
        for (int i = 0; i < 1000 && !a.handler.hasCallbacks(a.updateTask); i++) Thread.sleep(10);
        assertEquals(0, a.records.size()); // the loader hands its rows to the main thread
        Wait.until(() -> loaded(a.adapter, 2));
        assertEquals("话费|500|处理中|2024-05-05 12:30:00",
                row(a.adapter, 1, R.id.channel, R.id.number, R.id.status, R.id.time));
        showsEmpty(ExchRecord.class, R.id.empty_log);
        // Moves the proxy to a server that returns an empty success list for every request, until
        // the next Backend.start. The empty view must show for this reply too, not only for the
        // EMPTY user.
        Backend.answerAll("{\"state\":\"success\",\"data\":[]}");
        ExchRecord none = setupActivity(ExchRecord.class);
        Wait.until(() -> none.emptyView.getVisibility() == View.VISIBLE && !ShadowDialog.getLatestDialog().isShowing());
    }

    static GetMsg messages() {
        // Launches a new GetMsg on each call, so the list reflects whatever the backend holds at
        // that moment.
        GetMsg a = setupActivity(GetMsg.class);
        Wait.until(() -> loaded(a.adapter, 2));
        return a;
    }

    static int icon(GetMsg a, int position) {
        ImageView v = (ImageView) a.adapter.getView(position, null, null).findViewById(R.id.new_icon);
        // Returns the resource id the row's new_icon drawable was inflated from, so it can be
        // compared with R.drawable ids or their entry names.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void messagesShowReadIconsOpenDetailAndMarkRead() throws Exception {
        login(Backend.MOBILE);
        GetMsg a = messages();
        // Row 0 starts with the yidu icon and row 1 with weidu.
        assertEquals("欢迎加入 yidu, 提现到账通知 weidu", row(a.adapter, 0, R.id.item_msg_name) + " "
                + a.getResources().getResourceEntryName(icon(a, 0)) + ", " + row(a.adapter, 1, R.id.item_msg_name)
                + " " + a.getResources().getResourceEntryName(icon(a, 1)));
        ((ListView) a.findViewById(R.id.msg_list)).performItemClick(null, 1, 1);
        // The intent recorded by the item click is fed to buildActivity, so the detail screen gets
        // the same extras.
        CopyOfGetMsgDetail d = Robolectric.buildActivity(CopyOfGetMsgDetail.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals("提现到账通知", text(d, R.id.detail_title));
        // The body is loaded through loadDataWithBaseURL with its HTML markup kept.
        assertTrue(shadowOf((WebView) d.findViewById(R.id.message_detail)).getLastLoadDataWithBaseURL().data
                .contains("<b>10 元</b>"));
        // Each poll builds a new GetMsg, and polling ends once the backend reports the opened
        // message with the yidu icon.
        Wait.until(() -> icon(messages(), 1) == R.drawable.yidu);
        showsEmpty(GetMsg.class, R.id.empty_text);
    }

    @Test
    public void helpScreensShowTitleListEntriesAndGoBack() {
        HelpActivity h = setupActivity(HelpActivity.class);
        assertEquals("教你赚钱", text(h, R.id.title_center_text));
        Wait.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Help entries are joined as title, newline, body, blank line, next title.
        assertTrue(text(h, R.id.help_content).startsWith("如何获得积分\n安装并试用列表中的应用即可获得积分。\n\n如何提现\n"));
        backCloses(h, R.id.title_left_menu);
        // The rows are cleared under the BackendServer lock, the same lock the tests take around
        // backend state.
        synchronized (BackendServer.class) {
            BackendServer.rows("help").clear(); // the stand-in refuses: no help
        }
        // The reset makes sure the latest toast comes from the refused screen.
        ShadowToast.reset();
        HelpActivity refused = setupActivity(HelpActivity.class);
        Wait.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", text(refused, R.id.help_content));
        assertEquals("暂无帮助", ShadowToast.getTextOfLatestToast());
        // Reloads the help rows that were cleared above, for HelpActivity2.
        Backend.reset();
        HelpActivity2 a = setupActivity(HelpActivity2.class);
        Wait.until(() -> loaded(a.adapter, 3));
        assertEquals("如何获得积分|2024-04-01", row(a.adapter, 0, R.id.msgitem_title, R.id.msgitem_time));
        backCloses(a, R.id.header);
    }

    @Test
    public void levelBonusListsRowsWithHeaderTotalsAndBackCloses() throws Exception {
        login(Backend.MOBILE);
        LvBonus a = setupActivity(LvBonus.class);
        // Waits on both the list and the header total, then checks the header's total, count and
        // time.
        Wait.until(() -> loaded(a.bonusAdapter, 3) && text(a, R.id.boxitem_total).length() > 0);
        assertEquals("300|3|2024-05-04 08:10:00", text(a, R.id.boxitem_total) + "|" + text(a, R.id.boxitem_title)
                + "|" + text(a, R.id.boxitem_time));
        assertEquals("快看新闻|80|2024-05-02 18:45:00", row(a.bonusAdapter, 1,
                R.id.lvboxlistitem_cha, R.id.lvboxlistitem_num, R.id.lvboxlistitem_time));
        backCloses(a, R.id.box_back);
    }

    @Test
    public void networkFailureAndBackendErrorToastAndDropTheDialog() {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the online pass can put the original network back.
        NetworkInfo net = cm.getActiveNetworkInfo();
        Class<?>[] screens = {TaskRecord.class, ExchRecord.class, GetMsg.class, LvBonus.class, HelpActivity2.class};
        // Offline pass: all five screens must toast network_not_connected and stay open. Online
        // pass: only the first four are used, and each must toast the expected text and finish.
        for (boolean online : new boolean[] {false, true}) {
            shadowOf(cm).setActiveNetworkInfo(online ? net : null);
            // online but never logged in: the backend answers 100, so the screen also hands over to login
            for (Class<?> screen : online ? java.util.Arrays.copyOf(screens, 4) : screens) {
                ShadowToast.reset();
                Activity a = setupActivity(screen.asSubclass(Activity.class));
                Wait.until(() -> ShadowToast.getTextOfLatestToast() != null && !ShadowDialog.getLatestDialog().isShowing());
                // The screen's simple name is the assertion message, so a failure names the
                // screen.
                assertEquals(screen.getSimpleName(), online ? "登录已失效，请重新登录" : app.getString(R.string.network_not_connected),
                        ShadowToast.getTextOfLatestToast());
                assertEquals(screen.getSimpleName(), online, a.isFinishing());
            }
        }
    }
}
