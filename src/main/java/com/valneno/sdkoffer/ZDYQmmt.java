/*
 * Offers a static installed-package check and a method that reports an install for a given ad id
 * and track id to the stats endpoint.
 */
package com.valneno.sdkoffer;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.sdk.util.DebugLog;

import org.json.JSONObject;

public class ZDYQmmt {
    /**
     * Returns false when getPackageInfo throws NameNotFoundException, and true when package info
     * is found.
     */
    public static boolean checkWhetherExists(Context ctx, String packageName) {
        PackageInfo pInfo = null;

        try {
            pInfo = ctx
                    .getPackageManager()
                    .getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
        }

        if (pInfo == null) {
            return false;
        } else {
            return true;
        }
    }


    public void announceInstalledT(String appId, String trackid) {
        try {

            String response = null;
            String displayAdURLParams = Bota.getURLParamsZDY();
            String urlStr = "http://stats.example/api/sdk/cloud/stat/installed?";
            String urlParams = displayAdURLParams + "&ad_id=" + appId + "&track_id=" + trackid + "&from=wallboard" + "&";
            response = Bsce.connectToURL(urlStr, urlParams);

            // A null reply is only logged. Otherwise the reply is parsed and its "state" read but
            // not acted on; a malformed body or a missing state throws into the catch, which
            // prints every exception instead of passing it on.
            if (response == null) {
                DebugLog.print("duijie", "安装：" + response);
            } else {
                JSONObject jsonObject = new JSONObject(response);
                String statestr = jsonObject.getString("state");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
