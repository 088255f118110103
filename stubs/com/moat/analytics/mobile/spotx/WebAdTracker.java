/*
 * Stand-in for the Moat viewability SDK: tracks a web ad by logging its start.
 */
package com.moat.analytics.mobile.spotx;

import android.app.Activity;
import android.util.Log;
import android.webkit.WebView;

public class WebAdTracker {

    private final Activity activity;
    private final WebView webView;
    private boolean tracking;

    WebAdTracker(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    /**
     * Starts tracking the web view.
     */
    public void startTracking() {
        tracking = true;
        Log.i("Moat", "tracking web ad in " + activity.getClass().getSimpleName() + ": " + webView);
    }
}
