/*
 * Robolectric tests that drive the launch update check, the start screen, login, registration and
 * password reset against a freshly reset Backend. Most checks type values, click, and wait for a
 * toast. The next helper advances the paused main-looper clock in 100 ms steps until a screen
 * starts another activity, so that animations can complete. Tests that need a particular update
 * offer seed the Backend with a version line before creating LoadApp.
 */
package com.ixletia.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.ixletia.testutil.Backend;
import com.ixletia.testutil.Wait;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stub.backend.BackendServer;

/** Launch and update check, start screen, login, register, password reset, leave dialogs. */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {
    /**
     * M is the Backend's already registered mobile, PW a valid six-character password, and NEW a
     * number that the register test signs up.
     */
    static final String M = Backend.MOBILE, PW = "654321", NEW = "13912345678";

    @Before
    public void setUp() {
        Backend.start();
        Backend.reset();
    }

    /** The next screen a opened, letting the paused clock run (animations). */
    static Intent next(Activity a) {
        Wait.until(() -> {
            // Each poll moves the paused clock 100 ms so that timed animations and posted starts
            // can run. Peeking leaves the intent in place for getNextStartedActivity.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shadowOf(a).peekNextStartedActivity() != null;
        });
        return shadowOf(a).getNextStartedActivity();
    }

    static String nextName(Activity a) {
        return next(a).getComponent().getClassName();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /** Types values into the fields ids (in order), clicks button and waits for the toast. */
    static void fillClickToast(Activity a, int[] ids, String[] values, int button) {
        // values holds one more entry than ids: the extra last entry is the toast to wait for. For
        // example, four field ids take five values.
        for (int i = 0; i < ids.length; i++) ((EditText) a.findViewById(ids[i])).setText(values[i]);
        click(a, button);
        Wait.until(() -> values[ids.length].equals(ShadowToast.getTextOfLatestToast()));
    }

    static AlertDialog dialog() {
        // The latest shown dialog, cast to AlertDialog; it is null before any dialog has been
        // shown.
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    @Test
    public void launchOpensStartAppOnlyAfterFadeAndCheck() {
        LoadApp a;
        synchronized (BackendServer.class) { // the stand-in holds its replies: the check waits
            // Inside the lock the fade can finish, but no next screen may start, because the
            // version check has not yet been answered.
            a = Robolectric.setupActivity(LoadApp.class);
            Wait.until(() -> a.animationDone);
            assertNull(shadowOf(a).peekNextStartedActivity());
        }
        // Once the lock is released, the answered check lets StartApp open and LoadApp finish.
        assertEquals(StartApp.class.getName(), nextName(a));
        assertTrue(a.isFinishing());

        // a reply without a usable version still lets the start go on
        Backend.seed("version|-1|http://node.api.jubilo.example/files/jubilo1.apk|1.0|x");
        assertEquals(StartApp.class.getName(), nextName(Robolectric.setupActivity(LoadApp.class)));
    }

    @Test
    public void newerVersionLaterGoesOnUpdateDeletesApkFailingCheck() {
        // The last field of the seeded line is the text the update dialog shows.
        Backend.seed("version|2|http://node.api.jubilo.example/files/jubilo2.apk|2.0|有新版本");
        LoadApp a = Robolectric.setupActivity(LoadApp.class);
        Wait.until(() -> dialog() != null);
        assertEquals("有新版本", shadowOf(dialog()).getMessage().toString());
        // Declining the offer goes straight on to StartApp.
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(StartApp.class.getName(), nextName(a));

        // The old offer is kept so that the wait below can tell when b has shown its own dialog.
        AlertDialog offer = dialog();
        LoadApp b = Robolectric.setupActivity(LoadApp.class);
        Wait.until(() -> dialog() != offer);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the accept handler, which replaces the offer with the download dialog.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog download = dialog();
        assertNotNull(download.findViewById(2131361990));
        // After the download dialog closes, no jubilo2.apk is left in the files dir and no next
        // screen is started.
        Wait.until(() -> !download.isShowing());
        assertFalse(new File(b.getFilesDir(), "jubilo2.apk").exists());
        assertNull(shadowOf(b).peekNextStartedActivity());

        // a failing download closes its dialog, says so, drops the partial file and goes on
        Backend.seed("version|3|http://node.api.jubilo.example/nofiles/jubilo3.apk|3.0|再更新");
        LoadApp c = Robolectric.setupActivity(LoadApp.class);
        // Waits for c's new offer, which must differ from the last download dialog and be showing.
        Wait.until(() -> dialog() != download && dialog().isShowing());
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog failing = dialog();
        Wait.until(() -> !failing.isShowing());
        assertEquals("无法下载安装文件，请检查SD卡是否挂载", ShadowToast.getTextOfLatestToast());
        // The partial jubilo3.apk is removed and the start still goes on.
        assertFalse(new File(c.getFilesDir(), "jubilo3.apk").exists());
        assertEquals(StartApp.class.getName(), nextName(c));
    }

    @Test
    public void startButtonSlidesAndOpensLoginType13() {
        StartApp s = Robolectric.setupActivity(StartApp.class);
        click(s, R.id.bt_open);
        // The click first shows bottomPanel; the LoginLaojin start comes only after the slide, so
        // next lets the clock run.
        assertEquals(View.VISIBLE, s.bottomPanel.getVisibility());
        Intent i = next(s);
        assertEquals(LoginLaojin.class.getName(), i.getComponent().getClassName());
        assertEquals("13", i.getStringExtra("logintype"));
    }

    @Test
    public void loginRefusesBadMobileShowsBackendErrorOpensMa() {
        LoginLaojin l = Robolectric.setupActivity(LoginLaojin.class);
        int[] ids = {R.id.login_phone, R.id.login_code};
        // A ten-digit mobile is refused locally; no loadingDialog is created, so no request was
        // sent.
        fillClickToast(l, ids, new String[] {"1380013800", "123456", l.getString(R.string.login_phone_wrong)}, R.id.login_button);
        assertNull(l.loadingDialog);
        // A valid mobile with a wrong password shows the Backend's WRONG_PASSWORD text as the
        // toast.
        fillClickToast(l, ids, new String[] {M, "wrong1", Backend.WRONG_PASSWORD}, R.id.login_button);

        // The correct password opens Ma and stores the Backend's USER_ID as the user.
        l.codeInput.setText(Backend.PASSWORD);
        click(l, R.id.login_button);
        assertEquals(Ma.class.getName(), nextName(l));
        assertEquals(Backend.USER_ID, glApplication.getUserInfo().userId);

        click(l, R.id.login_notice);
        assertEquals(RegistLaojin.class.getName(), nextName(l));
        click(l, R.id.login_forgot);
        assertEquals(SetPasswardActivity.class.getName(), nextName(l));
    }

    @Test
    public void registerChecksErrorsCodeCountdownThenLogsIn() {
        RegistLaojin r = Robolectric.setupActivity(RegistLaojin.class);
        int[] ids = {R.id.regist_mobile, R.id.regist_code, R.id.regist_password, R.id.regist_confirm};
        // Each row holds mobile, code, password, confirm and the expected toast. The first seven
        // rows fail local checks in order; the last three are refused by the Backend.
        String[][] cases = {
            {"1391234567", "", "", "", "手机号码填写错误"},
            {NEW, "", "", "", "验证码填写错误,请填写收到的短信验证码,如果没收到短信请点击重新获取"},
            {NEW, "123456", "", "", "密码为空,请输入"},
            {NEW, "123456", "12345", "", "密码不能少于六位"},
            {NEW, "123456", PW, "", "确认密码栏为空,请输入"},
            {NEW, "123456", PW, "12345", "确认密码栏,不能少于六位"},
            {NEW, "123456", PW, "654320", "密码不一致,请检查"},
            {M, "123456", PW, PW, "该手机号码已经注册过账号"},
            {"13700000000", "111111", PW, PW, "手机验证码填写错误"},
            {"13700000001", "135790", PW, PW, "验证码过期,请重新获取"},
        };
        for (String[] c : cases) fillClickToast(r, ids, c, R.id.regist_submit);
        ConnectivityManager cm = (ConnectivityManager) r.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo net = cm.getActiveNetworkInfo();
        // With no active network, a valid form gives 注册失败; the saved network info is put back
        // afterwards.
        shadowOf(cm).setActiveNetworkInfo(null);
        fillClickToast(r, ids, new String[] {NEW, "123456", PW, PW, "注册失败,请稍后重试"}, R.id.regist_submit);
        shadowOf(cm).setActiveNetworkInfo(net);

        r.mobileInput.setText(NEW);
        click(r, R.id.regist_send_code);
        assertFalse(r.sendCodeButton.isClickable());
        // Waits until the sent code has reached mobileCode and the countdown shows 180秒.
        Wait.until(() -> r.mobileCode != 0 && r.countdownView.getText().toString().startsWith("180秒"));
        // Cancelling the timer stops the countdown from ticking through the rest of the test.
        r.countdownTimer.cancel();
        // Registering with the code that was received logs NEW in and opens Ma.
        fillClickToast(r, ids, new String[] {NEW, "" + r.mobileCode, PW, PW, "注册成功，即将为你自动登录"}, R.id.regist_submit);
        assertEquals(Ma.class.getName(), nextName(r));
        assertEquals(NEW, glApplication.getUserInfo().userName);
    }

    @Test
    public void resetChecksSendsCodeCountsDownAndCloses() {
        SetPasswardActivity s = Robolectric.setupActivity(SetPasswardActivity.class);
        int[] ids = {R.id.passward_phone, R.id.passward_code, R.id.new_passward, R.id.repeat_passward};
        // Rows hold mobile, code, new password, repeat and the toast. Code "1" passes the local
        // checks, so the last row reaches the Backend, which refuses it.
        String[][] cases = {
            {"", "", "", "", "请先绑定手机号"},
            {M, "", "", "", "验证码不能为空,请检查确认"},
            {M, "1", "", "", "请填写新密码"},
            {M, "1", "12345", "", "密码不能小于6位"},
            {M, "1", PW, "", "请填写确认密码"},
            {M, "1", PW, "654320", "新密码和确认密码不一致"},
            {M, "1", PW, PW, "手机验证码填写错误"},
        };
        for (String[] c : cases) fillClickToast(s, ids, c, R.id.passward_submit);

        click(s, R.id.passward_send_code);
        assertFalse(s.sendCodeButton.isClickable());
        Wait.until(() -> s.identifyCode != 0 && s.countdownView.getText().toString().startsWith("180秒"));
        s.countdownTimer.cancel();
        // With the received code, the reset succeeds and the screen finishes.
        fillClickToast(s, ids, new String[] {M, "" + s.identifyCode, PW, PW, "密码修改成功"}, R.id.passward_submit);
        assertTrue(s.isFinishing());
    }

    @Test
    public void backOnRegisterAndResetAsksBeforeLeaving() {
        Activity[] screens = {Robolectric.setupActivity(RegistLaojin.class), Robolectric.setupActivity(SetPasswardActivity.class)};
        int[] backs = {R.id.regist_back, R.id.passward_back};
        for (int i = 0; i < 2; i++) {
            click(screens[i], backs[i]);
            assertTrue(dialog().isShowing());
            assertFalse(screens[i].isFinishing());
            dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Idling runs the positive button's handler, which finishes the screen.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(screens[i].isFinishing());
        }
    }
}
