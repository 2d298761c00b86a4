/*
 * Runs each request the same way: open checks the network, makes an HttpURLConnection with fixed
 * timeouts and attaches the cookies held for that URI. post then writes a multipart body onto that
 * connection, while fetch sends it as a plain GET. read takes the status, stores the reply's
 * cookies back into the shared manager and returns the body as UTF-8 text. Every I/O failure
 * becomes a NetworkException whose string resource, chosen in failure, names the kind of failure.
 * checkError works apart from the network, on a reply already read, and raises AdApiException when
 * the JSON reports an error.
 */
package com.ixletia.net;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ixletia.ad.AdApiException;
import com.ixletia.app.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.URI;
import java.net.URL;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * HTTP calls to the app's server, through HttpURLConnection (so the JVM proxy setting applies).
 * new ApiClient(context) (once per app start, in LoadApp) keeps the application context (fetch and
 * post report a missing network as network_not_connected) and starts an empty CookieManager that
 * every ApiClient call reads and fills, so the login session rides on later calls. It is not made
 * the JVM's default CookieHandler: the SDKs' own requests keep their own cookies. All the hosts
 * the code names are one server, so the store hands its cookies to every host. buildParams keeps
 * the non-null params as text; post always sends multipart/form-data, with the icon as a PNG part
 * named "icon" when there is one.
 */
public class ApiClient {

    /**
     * Stays null until the constructor runs; while it is null, open skips the connectivity check
     * and the request goes straight out.
     */
    private static Context context;
    /**
     * The initializer gives a working manager even before any ApiClient is constructed.
     */
    private static CookieManager cookies = new CookieManager(new SharedCookieStore(), CookiePolicy.ACCEPT_ALL);

    public ApiClient(Context context) {
        ApiClient.context = context.getApplicationContext();
        // Each construction swaps in a new empty store, so any cookies gathered before it are
        // dropped.
        cookies = new CookieManager(new SharedCookieStore(), CookiePolicy.ACCEPT_ALL);
    }

    public static String buildUrl(String base, Map params) {
        StringBuilder url = new StringBuilder(base);
        if (params != null) {
            for (Object key : params.keySet()) {
                String value = String.valueOf(params.get(key));
                // A value holding only characters URLEncoder leaves alone (and %XX) is taken as encoded
                if (!value.matches("(?:[A-Za-z0-9.*_+\\-]|%[0-9A-Fa-f]{2})*")) {
                    try {
                        // "%E4%B8%AD" matches the pattern and is appended as it is, while "100%"
                        // does not (the % is not followed by two hex digits) and is encoded to
                        // "100%25".
                        value = URLEncoder.encode(value, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        // Every Java platform supports UTF-8, so this is not expected to happen.
                        throw new IllegalStateException(e);
                    }
                }
                url.append(key).append('=').append(value).append('&');
            }
        }
        return url.toString();
    }

    /**
     * A GET, the connection's default method; read disconnects it.
     */
    public static String fetch(String url) throws NetworkException {
        HttpURLConnection conn = open(url);
        return read(conn);
    }

    /**
     * Text that is not JSON returns quietly. An error is either an "errorCode" key (whatever
     * "state" says) or state "error". The code is read as text and trimmed, so " 12 " gives 12,
     * while a missing or non-numeric errorCode gives 0. For example,
     * {"state":"error","message":"x"} throws with code 0.
     */
    public static void checkError(String json) throws AdApiException {
        JSONObject oj;
        try {
            oj = new JSONObject(json);
        } catch (JSONException e) {
            return;
        }
        if (!oj.has("errorCode") && !"error".equals(oj.optString("state"))) {
            return;
        }
        int code;
        try {
            code = Integer.parseInt(oj.optString("errorCode").trim());
        } catch (NumberFormatException e) {
            code = 0;
        }
        throw AdApiException.create(code, oj.optString("message"));
    }

    /**
     * Returns a new map and leaves params as it was. Example: {a: 1, b: null} gives {"a": "1"}.
     */
    public static HashMap buildParams(HashMap params) {
        HashMap buf = new HashMap();
        for (Object key : params.keySet()) {
            if (params.get(key) != null) {
                buf.put(String.valueOf(key), String.valueOf(params.get(key)));
            }
        }
        return buf;
    }

    public static String post(String url, Bitmap icon, HashMap params) throws NetworkException {
        // The boundary comes from the clock, and the body relies on that text not turning up
        // inside any part.
        String boundary = "----ixletia" + System.currentTimeMillis();
        HttpURLConnection conn = open(url);
        try {
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            OutputStream out = conn.getOutputStream();
            // Each entry becomes its own text part, its value turned to text by concatenation, so
            // params must not be null.
            for (Object key : params.keySet()) {
                out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + key + "\"\r\n\r\n"
                        + params.get(key) + "\r\n").getBytes("UTF-8"));
            }
            if (icon != null) {
                out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"icon\"; filename=\"icon.png\"\r\n"
                        + "Content-Type: image/png\r\n\r\n").getBytes("UTF-8"));
                // The PNG goes straight into the request stream; PNG is lossless, so the quality
                // argument has no effect.
                icon.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.write("\r\n".getBytes("UTF-8"));
            }
            // The closing boundary, with its trailing "--", must come after every part.
            out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
            out.close();
        } catch (IOException e) {
            // read, which would otherwise disconnect, is never reached on this path, so the
            // connection is dropped here.
            conn.disconnect();
            throw failure(e);
        }
        return read(conn);
    }

    private static HttpURLConnection open(String url) throws NetworkException {
        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                throw new NetworkException(R.string.network_not_connected, null);
            }
        }
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            // A timeout surfaces as SocketTimeoutException, which is not a SocketException, so
            // failure maps it to io_exception_error.
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(20000);
            // The Cookie header is set by hand because this manager is not the default
            // CookieHandler, so HttpURLConnection would not ask it on its own.
            List<String> sent = cookies.get(conn.getURL().toURI(), new HashMap<String, List<String>>()).get("Cookie");
            if (sent != null && !sent.isEmpty()) {
                // Example: ["sid=a", "lang=b"] becomes "sid=a; lang=b".
                conn.setRequestProperty("Cookie", String.join("; ", sent));
            }
            return conn;
        } catch (IOException e) {
            throw failure(e);
        } catch (URISyntaxException | RuntimeException e) {
            throw new NetworkException(R.string.url_code_error, e);
        }
    }

    private static String read(HttpURLConnection conn) throws NetworkException {
        try {
            int status = conn.getResponseCode();
            // Cookies are stored before the status check, so a Set-Cookie on a non-200 reply still
            // takes effect.
            cookies.put(conn.getURL().toURI(), conn.getHeaderFields());
            // Only 200 counts, so 204 or an unfollowed 3xx also fails. This NetworkException is
            // not caught below, and finally still disconnects.
            if (status != HttpURLConnection.HTTP_OK) {
                throw new NetworkException(R.string.http_status_code_error, new IOException("HTTP " + status));
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                body.write(buf, 0, n);
            }
            in.close();
            // The body is decoded as UTF-8 whatever charset the reply names.
            return body.toString("UTF-8");
        } catch (IOException e) {
            throw failure(e);
        } catch (URISyntaxException | RuntimeException e) {
            throw new NetworkException(R.string.app_run_code_error, e);
        } finally {
            conn.disconnect();
        }
    }

    /**
     * The order of the checks matters: ConnectException is itself a SocketException, and anything
     * not matched here, such as a timeout, falls through to io_exception_error.
     */
    private static NetworkException failure(IOException e) {
        if (e instanceof UnknownHostException) {
            return new NetworkException(R.string.network_not_connected, e);
        } else if (e instanceof ConnectException || e instanceof SocketException) {
            return new NetworkException(R.string.socket_exception_error, e);
        } else if (e instanceof MalformedURLException) {
            return new NetworkException(R.string.url_code_error, e);
        } else if (e instanceof ProtocolException) {
            return new NetworkException(R.string.http_exception_error, e);
        }
        return new NetworkException(R.string.io_exception_error, e);
    }

    /** One cookie per name, handed to every host; a newer cookie of a name replaces the older. */
    static class SharedCookieStore implements CookieStore {
        /**
         * Keyed by cookie name. The LinkedHashMap keeps insertion order, and since add removes
         * before it puts, the latest cookie comes last.
         */
        final Map<String, HttpCookie> cookies = new LinkedHashMap<String, HttpCookie>();

        public synchronized void add(URI uri, HttpCookie cookie) {
            // Removing first moves a replaced cookie to the end. An already expired cookie, such
            // as Max-Age=0, deletes the name without putting anything back.
            cookies.remove(cookie.getName());
            if (!cookie.hasExpired()) {
                cookies.put(cookie.getName(), cookie);
            }
        }

        /**
         * The uri is ignored: every host gets the same cookies.
         */
        public synchronized List<HttpCookie> get(URI uri) {
            return getCookies();
        }

        public synchronized List<HttpCookie> getCookies() {
            List<HttpCookie> buf = new ArrayList<HttpCookie>();
            for (HttpCookie cookie : cookies.values()) {
                // Expired cookies are skipped here but stay in the map until their name is
                // replaced or removed.
                if (!cookie.hasExpired()) {
                    buf.add(cookie);
                }
            }
            return buf;
        }

        /**
         * The store keeps no URIs, so this list is always empty.
         */
        public List<URI> getURIs() {
            return new ArrayList<URI>();
        }

        public synchronized boolean remove(URI uri, HttpCookie cookie) {
            // Matches by name only, whatever the uri or domain.
            return cookies.remove(cookie.getName()) != null;
        }

        public synchronized boolean removeAll() {
            // True only when the store held at least one cookie.
            boolean had = !cookies.isEmpty();
            cookies.clear();
            return had;
        }
    }
}
