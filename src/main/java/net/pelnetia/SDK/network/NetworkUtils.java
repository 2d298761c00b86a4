package net.pelnetia.SDK.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.apache.http.HttpHost;
import org.apache.http.client.HttpClient;

public class NetworkUtils {
    /**
     * Returns the extra info of the currently active network, or null.
     */
    static public String getExtraInfo(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info != null && info.getExtraInfo() != null) {
                return info.getExtraInfo();
            }
        } catch (Exception e1) {
        }
        return null;
    }

    /*
     * Sets the carrier gateway as the default proxy when the active network is a WAP access point.
     */
    static public void applyProxy(Context context, HttpClient client) {
        String proxy = getExtraInfo(context);
        if (proxy == null) {
            return;
        }
        HttpHost http_proxy = null;
        if (proxy.equalsIgnoreCase("ctwap")) {
            http_proxy = new HttpHost("10.0.0.200", 80);
        } else if (proxy.equalsIgnoreCase("cmwap")) {
            http_proxy = new HttpHost("10.0.0.172", 80);
        } else if (proxy.equalsIgnoreCase("uniwap")) {
            http_proxy = new HttpHost("10.0.0.172", 80);
        } else if (proxy.equalsIgnoreCase("3gwap")) {
            http_proxy = new HttpHost("10.0.0.172", 80);
        }
        if (http_proxy != null) {
            client.getParams().setParameter("http.route.default-proxy", http_proxy);
        }
    }
    public static boolean isNetworkAvailable(final Context context) {
        final ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
        return (activeNetwork != null) && activeNetwork.isAvailable();
    }
}
