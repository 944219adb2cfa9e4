package com.zendero.shop.data.client;

import android.content.pm.PackageManager;

import com.zendero.shop.MyApplication;

/**
 * The app's client identity for the OAuth endpoints (the Basic header is client:secret) and its build facts.
 */
public class ClientInfo {

    public static String getClientId() {
        return "app";
    }

    public static String getClientSecret() {
        return "app";
    }

    public static String getAppChannel() {
        return "official";
    }

    public static int getAppVersionCode() {
        try {
            return MyApplication.getContext().getPackageManager()
                    .getPackageInfo(MyApplication.getContext().getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
