package com.ixletia.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * The application: holds the logged-in user. relogin drops the user and opens LoginLaojin with
 * logintype 14 (the server said the session is gone) as a fresh task, so no screen of the expired
 * session is left behind it. getVersion gives the versionName, or "" if
 * the package can't be read.
 * The user is read with getUserInfo(): a static getUser() can't be declared here, since
 * ContextWrapper (android-all, the compile jar) already has an instance method getUser().
 */
public class glApplication extends Application {

    public static AppState appState;
    private static glApplication instance;
    private static UserInfo user = new UserInfo();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static glApplication getInstance() {
        return instance;
    }

    public static UserInfo getUserInfo() {
        return user;
    }

    public void setUserId(String userId) {
        user.userId = userId;
    }

    public void setUserName(String userName) {
        user.userName = userName;
    }

    public void setMobile(String mobile) {
        user.mobile = mobile;
    }

    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static void relogin(Activity activity) {
        user = new UserInfo();
        Intent intent = new Intent(activity, LoginLaojin.class);
        intent.putExtra("logintype", "14");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }
}
