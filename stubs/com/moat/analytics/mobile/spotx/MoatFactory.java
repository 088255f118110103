/*
 * Stand-in for the Moat viewability SDK (com.moat.analytics.mobile.spotx), which can't be had here:
 * creates trackers that log what they are told to track.
 */
package com.moat.analytics.mobile.spotx;

import android.app.Activity;
import android.webkit.WebView;

public class MoatFactory {

    private final Activity activity;

    private MoatFactory(Activity activity) {
        this.activity = activity;
    }

    public static MoatFactory create(Activity activity) {
        return new MoatFactory(activity);
    }

    public WebAdTracker createWebAdTracker(WebView webView) {
        return new WebAdTracker(activity, webView);
    }

    public NativeVideoTracker createNativeVideoTracker(String partnerCode) {
        return new NativeVideoTracker(activity, partnerCode);
    }
}
