/*
 * Checks the app's networking and data helpers under Robolectric. Every host name reaches the
 * local backend because Backend.start sets the HTTP proxy properties. Each test first restores
 * that routing and reloads the seed rows. It then does one of these: calls ApiClient.fetch
 * directly, launches ExchRecord to see how it handles an error reply or a refused connection,
 * checks InputValidator verdicts, or saves AdItem rows into AdDatabase and pages them through
 * AdManager. A test that moves the proxy elsewhere calls Backend.start again in a finally block,
 * so later tests still reach the backend.
 */
package com.ixletia.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ixletia.ad.AdItem;
import com.ixletia.ad.AdManager;
import com.ixletia.ad.AdSortRule;
import com.ixletia.net.ApiClient;
import com.ixletia.testutil.Backend;
import com.ixletia.testutil.Wait;
import com.ixletia.util.AdDatabase;
import com.ixletia.util.InputValidator;

import java.net.ServerSocket;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Requests, error replies, refused connections, validators, adtable. */
@RunWith(RobolectricTestRunner.class)
public class PlumbingTest {

    /**
     * Order matters. start points the proxy back at the backend, since an earlier test may have
     * moved it. reset reloads the seed rows, so data written by one test cannot leak into the
     * next. Only then is a new ApiClient built on the application context, before any static
     * ApiClient call runs.
     */
    @Before
    public void setUp() {
        Backend.start();
        Backend.reset();
        new ApiClient(RuntimeEnvironment.getApplication());
    }

    @Test
    public void requestReturnsBodyAndSessionRidesToOtherHost() throws Exception {
        // A raw map of query parameters for buildUrl; the profile call below passes null for no
        // parameters.
        HashMap login = new HashMap();
        login.put("mobile", Backend.MOBILE);
        login.put("password", Backend.PASSWORD);
        String body = ApiClient.fetch(ApiClient.buildUrl("http://api.service.example/api/net/login/index?", login));
        assertEquals("success", new JSONObject(body).getString("state"));
        // The profile request goes to a different host than the login. Its success state shows the
        // session from the login is sent along to the other host.
        String profile = ApiClient.fetch(ApiClient.buildUrl("http://node.api.example/api/net/user/getprofile?", null));
        assertEquals("success", new JSONObject(profile).getString("state"));
    }

    @Test
    public void errorReplyToastsItsMessageAndCode100Relogins() throws Exception {
        // This test never logs in, so the log endpoint answers with an error object whose
        // errorCode is 100. Its message is kept to compare with the toast that ExchRecord shows
        // for the same reply.
        String reply = ApiClient.fetch(ApiClient.buildUrl("http://node.api.example/api/net/convert/log?", null));
        JSONObject error = new JSONObject(reply);
        assertEquals("100", error.getString("errorCode"));
        ExchRecord a = Robolectric.setupActivity(ExchRecord.class);
        Wait.until(a::isFinishing);
        assertEquals(error.getString("message"), ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(LoginLaojin.class.getName(), next.getComponent().getClassName());
        assertEquals("14", next.getStringExtra("logintype"));
        // Masking keeps other flags the activity may add from failing the check; both NEW_TASK and
        // CLEAR_TASK must be set.
        int freshTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(freshTask, next.getFlags() & freshTask);
    }

    @Test
    public void refusedConnectionToastsTheFailure() throws Exception {
        // Port 0 picks a free port, and closing the socket leaves nothing listening there.
        // Pointing the proxy at it makes every request fail with a refused connection.
        ServerSocket s = new ServerSocket(0);
        int closed = s.getLocalPort();
        s.close();
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", String.valueOf(closed));
        try {
            Robolectric.setupActivity(ExchRecord.class);
            Wait.until(() -> ShadowToast.getTextOfLatestToast() != null);
        } finally {
            Backend.start();
        }
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.socket_exception_error),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void validatorsAcceptAndRefuse() {
        // The same strings are passed to different validators. For example, "10001" is refused as
        // an email but accepted as a QQ number, and "012345" is refused as a QQ number but
        // accepted as a code.
        assertTrue(InputValidator.isMobile("13800138000"));
        assertFalse(InputValidator.isMobile("12345"));
        assertTrue(InputValidator.isEmail("a@b.cn"));
        assertFalse(InputValidator.isEmail("10001"));
        assertTrue(InputValidator.isQqNumber("10001"));
        assertFalse(InputValidator.isQqNumber("012345"));
        assertTrue(InputValidator.isValidCode("012345"));
        assertFalse(InputValidator.isValidCode("a@b.cn"));
    }

    static AdItem ad(String id, String tag, int point) {
        AdItem item = new AdItem();
        item.setAdId(id);
        item.setAdTag(tag);
        item.setAdName("ad" + id);
        item.setPoint(point);
        item.setPackageName("pkg." + id);
        item.setImageUrls(new String[] { "http://x.example/" + id + ".png" });
        return item;
    }

    @Test
    public void savedAdsComeBackAndPageCutsPointsByRate() {
        AdDatabase.getInstance().save(ad("1", "tagA", 99));
        AdDatabase.getInstance().save(ad("2", "tagA", 100));
        AdDatabase.getInstance().save(ad("3", "tagB", 50));
        // loadAdsById returns a list, and its first element must come back with the name, package
        // and image URLs that were saved.
        AdItem one = (AdItem) AdManager.loadAdsById("1").get(0);
        assertEquals("ad1", one.getAdName());
        assertEquals("pkg.1", one.getPackageName());
        assertArrayEquals(new String[] { "http://x.example/1.png" }, one.getImageUrls());

        AdSortRule rule = new AdSortRule();
        // The rule's adId holds a tag, not an ad id. Only the two tagA ads come back on page 0,
        // and ad 3 (tagB) is left out.
        rule.setAdId("tagA");
        rule.setSortType("1");
        rule.setRate(0.5f);
        List ads = AdManager.buildAdPage(Arrays.asList(rule), 0).getAds();
        assertEquals(2, ads.size());
        // Ad 2 (100 points) sorts ahead of ad 1 (99). With rate 0.5 the stored downloaded value is
        // points times rate, rounded down: 100 → 50 and 99 → 49.5 → 49. Ad 3 was not paged, so it
        // keeps 0.
        assertEquals("2", ((AdItem) ads.get(0)).getAdId());
        assertEquals(50, ((AdItem) AdManager.loadAdsById("2").get(0)).getDownloaded());
        assertEquals(49, ((AdItem) AdManager.loadAdsById("1").get(0)).getDownloaded());
        assertEquals(0, ((AdItem) AdManager.loadAdsById("3").get(0)).getDownloaded());
    }
}
