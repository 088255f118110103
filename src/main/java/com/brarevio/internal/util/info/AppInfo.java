/*
 * Answers questions about the host app. Package name, label and version name come from
 * PackageManager lookups made once in the constructor. getInstallId returns a random identifier
 * created on first use and kept in shared preferences. If a lookup fails, the error is printed and
 * the info objects it did not reach stay null.
 */
package com.brarevio.internal.util.info;

import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.brarevio.internal.core.SPXContext;

import java.util.UUID;

/**
 * Helper class to make it easy to provide information about the App that is currently in use
 */
public class AppInfo {
    private SPXContext context;

    private PackageInfo packageInfo;
    private ApplicationInfo applicationInfo;
    private String packageName;

    public AppInfo(SPXContext context) {
        this.context = context;
        // Set before the lookup so that getPackageName has a value even when the lookup throws
        // early.
        this.packageName = "";

        try {
            final PackageManager pm = this.context.getContext().getPackageManager();
            this.packageName = this.context.getContext().getPackageName();
            this.applicationInfo = pm.getApplicationInfo(this.packageName, 0);
            this.packageInfo = pm.getPackageInfo(this.packageName, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * A random UUID is made on the first call and stored under "app_info.uid", and later calls
     * return the same string until the app's preferences are cleared.
     */
    public String getInstallId() {
        String prefId = "app_info.uid";
        SharedPreferences pref = this.context.getPreferences();

        String id = pref.getString(prefId, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            SharedPreferences.Editor e = pref.edit();
            e.putString(prefId, id);
            e.apply();
        }

        return id;
    }

    /**
     *  Get the current app packageName
     * @return String
     */
    public String getPackageName() {
        return this.packageName;
    }

    /**
     * Get the App name
     * @return String
     */
    public String getAppName() {
        final PackageManager pm = this.context.getContext().getPackageManager();

        return pm.getApplicationLabel(this.applicationInfo).toString();
    }

    /**
     * Get the App versionName
     * @return String
     */
    public String getVersionName() {
        // Throws NullPointerException when the constructor's lookup failed and packageInfo stayed
        // null.
        return this.packageInfo.versionName;
    }


    @Override
    public String toString() {
        // Calls getVersionName, so it also throws when packageInfo is null.
        return  "AppInfo: \n" +
                    "          appPkg: " + this.getPackageName() + "\n" +
                    "         appName: " + this.getAppName() + "\n" +
                    "  appVersionName: " + this.getVersionName() + "\n";
    }
}
