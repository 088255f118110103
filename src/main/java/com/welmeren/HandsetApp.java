package com.welmeren;

import android.content.Context;

import com.welmeren.common.SSApplication;

/**
 * Mobile build of the application; these values tell the shared SSApplication code which startup
 * file and app type to use.
 */
public class HandsetApp extends SSApplication {

    /**
     * The setting (a system property) that holds the start-up file's URL.
     */
    public static final String STARTUP_URL_SETTING = "com.littledot.timeline.startup_url";

    @Override
    public String getStartUpUrl() {
        // The setting points the app at another server, such as the stand-in on this machine.
        return System.getProperty(STARTUP_URL_SETTING, "https://cdn.example/android/mobile/1.0/startup.json");
    }

    @Override
    public String getVersionName(Context context) {
        return context.getResources().getString(com.littledot.timeline.R.string.versionName);
    }

    @Override
    public String getAppType() {
        return "mobile";
    }
}
