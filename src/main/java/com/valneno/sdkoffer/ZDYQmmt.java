package com.valneno.sdkoffer;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.sdk.util.DebugLog;

import org.json.JSONObject;

public class ZDYQmmt {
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

            String guanggao_guanggao = null;
            String displayAdURLParams = Bota.getURLParamsZDY();
            String urlStr = "http://stats.example/api/sdk/cloud/stat/installed?";
            String hehe = displayAdURLParams + "&ad_id=" + appId + "&track_id=" + trackid + "&from=wallboard" + "&";
            guanggao_guanggao = Bsce.connectToURL(urlStr, hehe);

            if (guanggao_guanggao == null) {
                DebugLog.print("duijie", "安装：" + guanggao_guanggao);
            } else {
                JSONObject jsonObject = new JSONObject(guanggao_guanggao);
                String statestr = jsonObject.getString("state");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
