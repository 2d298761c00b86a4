/*
 * Robolectric tests that drive the account, withdrawal-account, feedback, referral and
 * withdrawal-detail screens against the Backend test server. Each test starts from a reset
 * Backend, and most log in first through ApiClient.fetch so that the screens run as the Backend's
 * user. Input goes through small helpers that set EditText text, click views and read the toast a
 * click raised. Wait.until polls for results that arrive asynchronously.
 */
package com.ixletia.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.ixletia.net.ApiClient;
import com.ixletia.testutil.Backend;
import com.ixletia.testutil.Wait;

import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Account, withdrawal accounts, feedback, referral and withdrawal detail (backend stand-in). */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    /**
     * Base of the profile URL that the withdrawal-detail test reads its expected values from.
     */
    static final String API = "http://node.api.example/api/net/";

    @Before
    public void setUp() {
        // Backend is started and then reset, so that changes made by an earlier test, such as
        // answerAll or saved accounts, do not leak into this one.
        Backend.start();
        Backend.reset();
        // The instance is not kept; the tests afterwards use only the static ApiClient.fetch and
        // buildUrl.
        new ApiClient(RuntimeEnvironment.getApplication());
    }

    static JSONObject data(String url) throws Exception {
        // Parses the whole reply as JSON and returns its "data" object; a reply without one makes
        // the test fail with a JSONException.
        return new JSONObject(ApiClient.fetch(url)).getJSONObject("data");
    }

    static void login() throws Exception {
        // Logs in with the Backend's own MOBILE and PASSWORD; the reply is ignored, and the test
        // relies only on the signed-in state this leaves behind.
        data("http://api.service.example/api/net/login/index?mobile=" + Backend.MOBILE + "&password=" + Backend.PASSWORD + "&");
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Clicks; gives the toast it showed at once (null if none). */
    static String click(Activity a, int id) {
        // The toast is reset first, so a null result means this click raised no toast
        // synchronously, for example when it only started a request.
        ShadowToast.reset();
        a.findViewById(id).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void closesWith(Activity a, String toast) {
        // Waits for the screen to finish, then checks the toast it left.
        Wait.until(a::isFinishing);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Checks the phone and code rules, the code countdown, an unreadable reply, and a successful
     * submit that stores userId, userName and mobile together.
     */
    @Test
    public void accountSendsCodeCountsDownChecksAndStoresUser() throws Exception {
        login();
        SetAccountActivity a = Robolectric.setupActivity(SetAccountActivity.class);
        type(a, R.id.account_phone, "1390000");
        // A seven-digit number is refused before any code is sent.
        assertEquals("请填写手机号码", click(a, R.id.account_send_code));
        type(a, R.id.account_phone, "13900000009");
        click(a, R.id.account_send_code);
        // After a code has been sent, the send button stays unclickable while the countdown runs.
        assertFalse(a.sendCodeButton.isClickable());
        Wait.until(() -> a.identifyCode != null && text(a, R.id.account_countdown).startsWith("180秒"));

        type(a, R.id.account_phone, "");
        assertEquals("手机号码填写错误", click(a, R.id.account_submit));
        type(a, R.id.account_phone, "13900000009");
        assertEquals("验证码不能为空,请检查确认", click(a, R.id.account_submit));
        // The code the screen received (identifyCode) is typed back in, so the later failures come
        // only from the nickname check.
        type(a, R.id.account_code, "" + a.identifyCode);
        type(a, R.id.account_name, "小明小明小明");
        // Six characters are over the four-character limit that the toast names.
        assertEquals("昵称太长了，不要超过4个字", click(a, R.id.account_submit));
        type(a, R.id.account_name, "");
        assertEquals("请填写昵称", click(a, R.id.account_submit));
        type(a, R.id.account_name, "小明");
        // With every reply unreadable, the submit ends in the json_parser_failed toast, which
        // appears only after the request returns, hence the wait.
        Backend.answerAll("<html></html>"); // a reply the app can't read: the user is told
        click(a, R.id.account_submit);
        Wait.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(a.getString(R.string.json_parser_failed), ShadowToast.getTextOfLatestToast());
        // After Backend.start is called again, the same submit is expected to succeed with no
        // immediate toast, then finish with 设置成功.
        Backend.start();
        assertNull(click(a, R.id.account_submit));
        Wait.until(a::isFinishing);
        UserInfo u = glApplication.getUserInfo();
        // Concatenating the three fields checks them in one assertion.
        assertEquals(Backend.USER_ID + "小明13900000009", u.userId + u.userName + u.mobile);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void drawAccountsChecksSaveCloseAndLoadBack() throws Exception {
        login();
        SetDrawActivity a = Robolectric.setupActivity(SetDrawActivity.class);
        // Waits for the saved accounts to load before typing, so that the load cannot overwrite
        // the fields.
        Wait.until(() -> a.progressDialog == null);
        // Each row holds alipay, tenpay, qq and the expected toast. The rows run in order, so each
        // new row only breaks the next rule.
        String[][] cases = {{"", "", "", "请填写提款账号"}, {"abc", "", "", "请填写正确的支付宝账号"},
                {"a@b.cn", "0123", "", "请填写正确的财付通账号"}, {"a@b.cn", "12345", "x1", "请填写qq号码"}};
        for (String[] c : cases) {
            type(a, R.id.draw_alipay, c[0]);
            type(a, R.id.draw_tenpay, c[1]);
            type(a, R.id.draw_qq, c[2]);
            assertEquals(c[3], click(a, R.id.draw_submit));
        }
        // tenpay keeps "12345" from the last case row, which is why the reopened screen shows
        // 13911112222/12345.
        type(a, R.id.draw_alipay, "13911112222");
        type(a, R.id.draw_qq, "987654");
        click(a, R.id.draw_submit);
        closesWith(a, "设置成功");

        // A fresh screen must load back the values just saved; qq is waited for because it arrives
        // asynchronously.
        SetDrawActivity b = Robolectric.setupActivity(SetDrawActivity.class);
        Wait.until(() -> text(b, R.id.draw_qq).equals("987654"));
        assertEquals("13911112222/12345", text(b, R.id.draw_alipay) + "/" + text(b, R.id.draw_tenpay));
    }

    @Test
    public void feedbackChecksThenSends() throws Exception {
        login();
        SetFeedbackActivity a = Robolectric.setupActivity(SetFeedbackActivity.class);
        String[][] cases = {{"", "", "请填写反馈信息"}, {"好用", "", "请填写联系方式"}, {"好用", "0abc", "请填写正确的联系方式"}};
        for (String[] c : cases) {
            type(a, R.id.feedback_content, c[0]);
            type(a, R.id.feedback_contact, c[1]);
            assertEquals(c[2], click(a, R.id.feedback_submit));
        }
        type(a, R.id.feedback_contact, "12345");
        click(a, R.id.feedback_submit);
        closesWith(a, "提交成功");
    }

    @Test
    public void referralShowsOfflineInfoAndSharesLink() throws Exception {
        login();
        // Fetches the same offline data the screen uses, so the expected texts come straight from
        // the Backend's reply.
        JSONObject d = data("http://node.api.sample.example/api/net/user/offline?");
        SubUser a = Robolectric.setupActivity(SubUser.class);
        Wait.until(() -> text(a, R.id.sub_link).length() > 0);
        assertEquals(d.getString("offline_package") + d.getString("offline_num") + d.getString("awardDescription")
                + d.getString("royaltyRate") + d.getString("level_now_rate"),
                text(a, R.id.sub_link) + text(a, R.id.sub_num) + text(a, R.id.sub_award)
                + text(a, R.id.sub_royalty) + text(a, R.id.sub_level));
        click(a, R.id.sub_share);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, i.getAction());
        Intent send = i.getParcelableExtra(Intent.EXTRA_INTENT);
        // The chooser wraps an ACTION_SEND intent whose text ends with the offline_package link.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(d.getString("offline_package")));
        click(a, R.id.title_left_menu);
        // Unlike the settings screens, the referral screen closes on the first back click without
        // a dialog.
        assertTrue(a.isFinishing());
    }

    @Test
    public void txDetailShowsChannelAccountOrCountsDownWithoutMobile() throws Exception {
        login();
        JSONObject p = data(API + "user/getprofile?");
        String[] keys = {"alipay", "tenpay", "qq", "mobile"};
        // txType t picks keys[t - 1], so t = 1 shows alipay and t = 4 shows mobile, each followed
        // by the money value from the profile.
        for (int t = 1; t <= 4; t++) {
            // A mobile is set on each pass so that the screen shows the account rather than the
            // no-mobile countdown.
            glApplication.getUserInfo().mobile = Backend.MOBILE;
            TxDetail a = Robolectric.buildActivity(TxDetail.class, new Intent().putExtra("txType", t)).setup().get();
            Wait.until(() -> a.hintHolder == null);
            assertEquals(p.getString(keys[t - 1]) + p.getString("money"), text(a, R.id.tx_account) + text(a, R.id.tx_money));
        }
        // Without a mobile, the hint counts down from 5 to 4, then the screen finishes and clears
        // hintHolder.
        glApplication.getUserInfo().mobile = null;
        TxDetail b = Robolectric.setupActivity(TxDetail.class);
        TextView hint = b.hintHolder.getHintView();
        assertTrue(hint.getText().toString().endsWith("5"));
        Wait.until(() -> hint.getText().toString().endsWith("4"));
        Wait.until(b::isFinishing);
        assertNull(b.hintHolder);
    }

    @Test
    public void backAsksBeforeLeaving() throws Exception {
        login();
        // Each settings screen opens a confirm dialog on back; only its positive button finishes
        // the screen.
        for (Class<? extends Activity> c : List.of(SetAccountActivity.class, SetDrawActivity.class, SetFeedbackActivity.class)) {
            Activity a = Robolectric.setupActivity(c);
            click(a, R.id.title_left_menu);
            assertFalse(a.isFinishing());
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Wait.until(a::isFinishing);
        }
    }

    @Test
    public void code100SendsUserToLogin() {
        // This test does not log in; each screen is expected to finish and start LoginLaojin.
        // mobile is set so that TxDetail does not take its no-mobile path.
        for (Class<? extends Activity> c : List.of(SetDrawActivity.class, SubUser.class, TxDetail.class)) {
            glApplication.getUserInfo().mobile = Backend.MOBILE;
            Activity a = Robolectric.setupActivity(c);
            Wait.until(a::isFinishing);
            assertEquals(LoginLaojin.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
