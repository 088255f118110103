package com.welmeren;

import android.content.Context;

import com.welmeren.common.SSApplication;

/**
 * Mobile build of the application; these values tell the shared SSApplication code which startup
 * file and app type to use.
 */
public class HandsetApp extends SSApplication {

    @Override
    public String getStartUpUrl() {
        return "https://cdn.example/android/mobile/1.0/startup.json";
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
