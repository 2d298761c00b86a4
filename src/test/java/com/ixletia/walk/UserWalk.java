package com.ixletia.walk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixletia.testutil.Backend;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Throwaway user walk (tester). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserWalk {
    static int n = 0;
    static final List<String> results = new ArrayList<>();
    static final List<ActivityController<?>> controllers = new ArrayList<>();

    interface Step { void run() throws Exception; }

    static void step(String name, Step s) {
        System.out.println("\n===== STEP " + name);
        try {
            s.run();
            results.add("OK   " + name);
        } catch (Throwable t) {
            results.add("FAIL " + name + " : " + t);
            System.out.println("FAIL " + name + " : " + t);
            StackTraceElement[] st = t.getStackTrace();
            for (int i = 0; i < Math.min(12, st.length); i++) System.out.println("    at " + st[i]);
            if (t.getCause() != null) System.out.println("  cause: " + t.getCause());
        }
    }

    static void check(boolean b, String what) {
        if (!b) throw new AssertionError(what);
    }

    static void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            SystemClock.sleep(20);
        }
    }

    static Object get(Object o, String name) throws Exception {
        Class<?> c = o.getClass();
        while (c != null) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                c = c.getSuperclass();
            }
        }
        throw new NoSuchFieldException(name);
    }

    @SuppressWarnings("unchecked")
    static Activity show(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> c = Robolectric.buildActivity(type, intent).setup();
        controllers.add(c);
        System.out.println("Launched: " + type.getName() + " extras=" + (intent.getExtras() == null ? "" : intent.getExtras().toString()));
        return c.get();
    }

    static Intent next(Activity a, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent i = shadowOf(a).getNextStartedActivity();
            if (i != null) return i;
            SystemClock.sleep(20);
        }
        return null;
    }

    static Activity openNext(Activity a) throws Exception {
        Intent i = next(a, 10000);
        check(i != null, a.getClass().getSimpleName() + " opened no screen");
        System.out.println("Started intent: " + i);
        if (i.getComponent() == null) {
            System.out.println("  (not an app screen) action=" + i.getAction() + " data=" + i.getData());
            return null;
        }
        return show(i);
    }

    static void texts(View view, String indent, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            TextView t = (TextView) view;
            out.append(indent).append(view instanceof EditText ? "edit: " : "text: ").append(t.getText())
                    .append(view.isClickable() ? "  [clickable]" : "").append('\n');
        } else if (view instanceof EditText) {
            out.append(indent).append("edit(hint): ").append(((EditText) view).getHint()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), indent, out);
        }
    }

    static void shot(View root, String file) throws Exception {
        int w = root.getWidth(), h = root.getHeight();
        if (w == 0 || h == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
            w = root.getWidth(); h = root.getHeight();
        }
        Bitmap b = Bitmap.createBitmap(Math.max(w, 1), Math.max(h, 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  screenshot: " + file + " (" + w + "x" + h + ")");
    }

    static void dump(String name, Activity a) throws Exception {
        n++;
        System.out.println("--- [" + n + "] " + name + " activity=" + a.getClass().getName() + " finishing=" + a.isFinishing());
        StringBuilder sb = new StringBuilder();
        View root = a.getWindow().getDecorView();
        texts(root, "  ", sb);
        System.out.print(sb);
        shot(root, "/tmp/walk/" + n + "-" + name + ".png");
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            StringBuilder ds = new StringBuilder();
            texts(d.getWindow().getDecorView(), "  ", ds);
            System.out.print("  DIALOG " + d.getClass().getSimpleName() + ":\n" + ds);
            shot(d.getWindow().getDecorView(), "/tmp/walk/" + n + "-" + name + "-dialog.png");
        }
        System.out.println("  latest toast: " + ShadowToast.getTextOfLatestToast());
    }

    static void click(Activity a, int id) {
        View v = a.findViewById(id);
        check(v != null, "no view " + a.getResources().getResourceEntryName(id));
        v.performClick();
    }

    static void set(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static int id(String name) {
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", "com.ixletia.app");
    }

    static void back(Activity a) {
        a.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void toast(String ctx) {
        System.out.println("  toast after " + ctx + ": " + ShadowToast.getTextOfLatestToast());
    }

    static Activity ma;

    @Test
    public void walk() throws Exception {
        new File("/tmp/walk").mkdirs();
        Backend.start();
        Backend.reset();
        final Activity[] cur = new Activity[1];

        step("1 launch LoadApp -> StartApp", () -> {
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.ixletia.app");
            Activity load = show(launch);
            dump("LoadApp", load);
            Activity start = openNext(load);
            check(start != null && start.getClass().getSimpleName().equals("StartApp"), "not StartApp: " + start);
            dump("StartApp", start);
            cur[0] = start;
        });
        step("2 tap start -> LoginLaojin(13)", () -> {
            click(cur[0], id("bt_open"));
            settle(300);
            dump("StartApp-tapped", cur[0]);
            Activity login = openNext(cur[0]);
            check(login.getClass().getSimpleName().equals("LoginLaojin"), "not login: " + login);
            check("13".equals(login.getIntent().getStringExtra("logintype")), "logintype " + login.getIntent().getStringExtra("logintype"));
            dump("LoginLaojin", login);
            cur[0] = login;
        });
        final Activity login = cur[0];
        step("3a login empty/malformed/wrong password", () -> {
            ShadowToast.reset();
            click(login, id("login_button"));
            toast("empty");
            set(login, id("login_phone"), "12345");
            set(login, id("login_code"), "123456");
            click(login, id("login_button"));
            toast("malformed");
            set(login, id("login_phone"), Backend.MOBILE);
            set(login, id("login_code"), "bad999");
            click(login, id("login_button"));
            settle(1500);
            toast("wrong password");
            dump("Login-wrongpw", login);
        });
        step("3b forgot -> SetPasswardActivity; notice -> RegistLaojin", () -> {
            click(login, id("login_forgot"));
            Activity s = openNext(login);
            dump("SetPasswardActivity-fromLogin", s);
            click(login, id("login_notice"));
            Activity r = openNext(login);
            dump("RegistLaojin-fromLogin", r);
        });
        step("3c login 13800138000/123456 -> Ma", () -> {
            set(login, id("login_phone"), Backend.MOBILE);
            set(login, id("login_code"), Backend.PASSWORD);
            click(login, id("login_button"));
            Activity m = openNext(login);
            check(m.getClass().getSimpleName().equals("Ma"), "not Ma " + m);
            settle(2500);
            ma = m;
            dump("Ma-ads", m);
        });
        if (ma == null) { finish(); return; }
        step("6.1 Ma: sort tabs, categories, page dots", () -> {
            ListView list = (ListView) ma.findViewById(id("ma_ad_list"));
            System.out.println("  ads listed (hot): " + list.getAdapter().getCount());
            for (String tab : new String[] {"ma_selected", "ma_depth", "ma_hot"}) {
                click(ma, id(tab));
                settle(1500);
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < list.getAdapter().getCount(); i++) { com.ixletia.ad.AdItem it = (com.ixletia.ad.AdItem) list.getAdapter().getItem(i); sb.append(it.getAdName()).append('/').append(it.getAdTag()).append('/').append(it.getAdExtra()).append("; "); }
                System.out.println("  tab " + tab + ": " + list.getAdapter().getCount() + " rows: " + sb);
                if (tab.equals("ma_depth")) dump("Ma-tab-depth", ma);
            }
            for (String cat : new String[] {"ma_cat2", "ma_cat3", "ma_cat4", "ma_cat1"}) {
                ShadowToast.reset();
                click(ma, id(cat));
                settle(500);
                System.out.println("  category " + cat + ": " + list.getAdapter().getCount() + " rows, toast=" + ShadowToast.getTextOfLatestToast());
                if (cat.equals("ma_cat3")) dump("Ma-cat3", ma);
            }
            ViewPager pager = (ViewPager) ma.findViewById(id("ma_pager"));
            ImageView[] dots = (ImageView[]) get(ma, "pageIndicators");
            for (int p : new int[] {1, 2, 0}) {
                pager.setCurrentItem(p, false);
                settle(200);
                StringBuilder sb = new StringBuilder();
                for (ImageView d : dots) sb.append(shadowOf(d.getBackground()).getCreatedFromResId() == RuntimeEnvironment.getApplication().getResources().getIdentifier("ic_indicator_selected", "drawable", "com.ixletia.app") ? "*" : "o");
                System.out.println("  page " + p + " dots " + sb);
                if (p != 0) dump("Ma-page" + p, ma);
            }
        });
        step("6.3 tap ad -> AdDetailActivity -> back", () -> {
            ListView list = (ListView) ma.findViewById(id("ma_ad_list"));
            check(list.getAdapter().getCount() > 0, "no ads to tap");
            int pos = list.getAdapter().getCount() - 1;
            View row = list.getAdapter().getView(pos, null, list);
            list.performItemClick(row, pos, list.getAdapter().getItemId(pos));
            Activity d = openNext(ma);
            settle(2500);
            dump("AdDetail", d);
            View install = d.findViewById(id("btn_install"));
            View open = d.findViewById(id("btn_open"));
            System.out.println("  install visible=" + (install.getVisibility() == View.VISIBLE) + " open visible=" + (open.getVisibility() == View.VISIBLE));
            View btn = install.getVisibility() == View.VISIBLE ? install : open;
            btn.performClick();
            settle(1000);
            Intent i = shadowOf(d).getNextStartedActivity();
            System.out.println("  install button started: " + i);
            click(d, id("title_left_menu"));
            settle(200);
            System.out.println("  after title back: finishing=" + d.isFinishing());
            check(d.isFinishing(), "title back did not close AdDetail");
        });
        String[][] entries = {{"ma_task_record", "TaskRecord"}, {"ma_exch_record", "ExchRecord"}, {"ma_help", "HelpActivity"},
                {"ma_help_list", "HelpActivity2"}, {"ma_bonus", "LvBonus"}, {"ma_sub_user", "SubUser"}};
        for (String[] e : entries) {
            step("Ma -> " + e[1], () -> {
                shadowOf(ma).getNextStartedActivity();
                click(ma, id(e[0]));
                Activity a = openNext(ma);
                settle(2500);
                check(a.getClass().getSimpleName().equals(e[1]), "opened " + a.getClass());
                dump(e[1], a);
                if (e[1].equals("SubUser")) {
                    click(a, id("sub_share"));
                    settle(200);
                    Intent share = shadowOf(a).getNextStartedActivity();
                    System.out.println("  share -> " + share + (share == null ? "" : " extras " + share.getExtras()));
                    if (share != null && share.getParcelableExtra(Intent.EXTRA_INTENT) != null) System.out.println("   inner " + share.getParcelableExtra(Intent.EXTRA_INTENT) + " " + ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getExtras());
                }
                // back via back key / title back
                a.onBackPressed();
                settle(300);
                Dialog dl = ShadowDialog.getLatestDialog();
                System.out.println("  after back: finishing=" + a.isFinishing() + " dialog showing=" + (dl != null && dl.isShowing()));
            });
        }
        step("Ma -> GetMsg -> tap message -> detail -> back -> read", () -> {
            click(ma, id("ma_messages"));
            Activity g = openNext(ma);
            settle(2500);
            dump("GetMsg", g);
            ListView list = (ListView) g.findViewById(id("msg_list"));
            System.out.println("  messages: " + list.getAdapter().getCount() + " " + get(g, "messages"));
            int unread = -1;
            List<?> msgs = (List<?>) get(g, "messages");
            for (int i = 0; i < msgs.size(); i++) if (msgs.get(i).toString().contains("提现到账")) unread = i;
            check(unread >= 0, "no 提现到账 message");
            View row = list.getAdapter().getView(unread, null, list);
            list.performItemClick(row, unread, list.getAdapter().getItemId(unread));
            Activity d = openNext(g);
            settle(2000);
            dump("MsgDetail", d);
            click(d, id("detail_back"));
            settle(300);
            System.out.println("  detail finishing after back: " + d.isFinishing());
            settle(300);
            System.out.println("  list now: " + get(g, "messages"));
            click(g, id("msg_back"));
            settle(200);
            System.out.println("  GetMsg finishing after back: " + g.isFinishing());
            click(ma, id("ma_messages"));
            Activity g2 = openNext(ma);
            settle(2500);
            System.out.println("  reopened list: " + get(g2, "messages"));
            dump("GetMsg-again", g2);
        });
        for (int t = 1; t <= 4; t++) {
            final int tx = t;
            final String[] ids = {"", "ma_tx_alipay", "ma_tx_tenpay", "ma_tx_qq", "ma_tx_mobile"};
            step("Ma -> TxDetail " + tx, () -> {
                click(ma, id(ids[tx]));
                Activity a = openNext(ma);
                settle(2000);
                dump("TxDetail" + tx, a);
            });
        }
        String[] settings = {"SetAccountActivity", "SetPasswardActivity", "SetDrawActivity", "SetFeedbackActivity"};
        ViewPager pager = (ViewPager) ma.findViewById(id("ma_pager"));
        @SuppressWarnings("unchecked")
        final ListView settingsList = (ListView) ((List<View>) get(ma, "pageViews")).get(2);
        for (int s = 0; s < 5; s++) {
            final int pos = s;
            step("Ma settings row " + s, () -> {
                pager.setCurrentItem(2, false);
                settle(200);
                View row = settingsList.getAdapter().getView(pos, null, settingsList);
                System.out.println("  row text: " + (row instanceof TextView ? ((TextView) row).getText() : row));
                ShadowDialog.reset();
                settingsList.performItemClick(row, pos, settingsList.getAdapter().getItemId(pos));
                if (pos == 4) {
                    settle(3000);
                    Dialog d = ShadowDialog.getLatestDialog();
                    check(d != null && d.isShowing(), "no update dialog");
                    dump("Ma-updatecheck", ma);
                    return;
                }
                Activity a = openNext(ma);
                settle(2000);
                check(a.getClass().getSimpleName().equals(settings[pos]), "opened " + a.getClass());
                dump(settings[pos], a);
                if (pos == 0) {
                    set(a, id("account_phone"), "13700000000");
                    click(a, id("account_send_code"));
                    settle(1500);
                    dump("SetAccount-sent", a);
                }
                if (pos == 2) {
                    set(a, id("draw_alipay"), "new@example.com");
                    ShadowToast.reset();
                    click(a, id("draw_submit"));
                    settle(1500);
                    toast("draw submit");
                    System.out.println("  finishing=" + a.isFinishing());
                }
                if (pos == 3) {
                    set(a, id("feedback_content"), "界面很好用，建议增加更多任务");
                    set(a, id("feedback_contact"), "a@b.cn");
                    ShadowToast.reset();
                    click(a, id("feedback_submit"));
                    settle(1500);
                    toast("feedback submit");
                    System.out.println("  finishing=" + a.isFinishing());
                }
            });
        }
        step("5 reset password (forgot screen) for 13800138000", () -> {
            Activity s = show(new Intent(RuntimeEnvironment.getApplication(), Class.forName("com.ixletia.app.SetPasswardActivity")));
            set(s, id("passward_phone"), Backend.MOBILE);
            click(s, id("passward_send_code"));
            settle(1500);
            dump("Reset-sent", s);
            long code = ((Number) get(s, "identifyCode")).longValue();
            System.out.println("  code from backend reply: " + code);
            set(s, id("passward_code"), "" + code);
            set(s, id("new_passward"), "654321");
            set(s, id("repeat_passward"), "654321");
            ShadowToast.reset();
            click(s, id("passward_submit"));
            settle(1500);
            toast("reset submit");
            System.out.println("  finishing=" + s.isFinishing());
            check(s.isFinishing(), "reset did not close");
        });
        step("4 register new mobile from login screen -> Ma", () -> {
            Activity l2 = show(new Intent(RuntimeEnvironment.getApplication(), Class.forName("com.ixletia.app.LoginLaojin")).putExtra("logintype", "13"));
            click(l2, id("login_notice"));
            Activity r = openNext(l2);
            set(r, id("regist_mobile"), "13912345678");
            click(r, id("regist_send_code"));
            settle(1500);
            dump("Regist-sent", r);
            long code = ((Number) get(r, "mobileCode")).longValue();
            set(r, id("regist_code"), "" + code);
            set(r, id("regist_password"), "abcdef");
            set(r, id("regist_confirm"), "abcdef");
            ShadowToast.reset();
            click(r, id("regist_submit"));
            Activity m = openNext(r);
            toast("register");
            settle(2500);
            check(m.getClass().getSimpleName().equals("Ma"), "not Ma " + m);
            dump("Ma-newuser", m);
            // back on register asks first
            Activity r2 = show(new Intent(RuntimeEnvironment.getApplication(), Class.forName("com.ixletia.app.RegistLaojin")));
            click(r2, id("regist_back"));
            settle(200);
            dump("Regist-back", r2);
        });
        step("login with the reset password 654321", () -> {
            Activity l3 = show(new Intent(RuntimeEnvironment.getApplication(), Class.forName("com.ixletia.app.LoginLaojin")).putExtra("logintype", "13"));
            set(l3, id("login_phone"), Backend.MOBILE);
            set(l3, id("login_code"), "654321");
            click(l3, id("login_button"));
            Activity m = openNext(l3);
            check(m.getClass().getSimpleName().equals("Ma"), "not Ma");
        });
        finish();
    }

    static void finish() {
        System.out.println("\n===== RESULTS");
        for (String r : results) System.out.println(r);
    }
}
