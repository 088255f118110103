/*
 * Stand-in for the Moat viewability SDK: tracks a native video ad by logging its events.
 */
package com.moat.analytics.mobile.spotx;

import android.app.Activity;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;

import java.util.Map;

public class NativeVideoTracker {

    private final Activity activity;
    private final String partnerCode;
    private Map<String, String> adIds;

    NativeVideoTracker(Activity activity, String partnerCode) {
        this.activity = activity;
        this.partnerCode = partnerCode;
    }

    public boolean trackVideoAd(Map<String, String> adIds, MediaPlayer player, View view) {
        this.adIds = adIds;
        Log.i("Moat", partnerCode + " tracking video ad " + adIds + " in " + activity.getClass().getSimpleName());
        return view != null;
    }

    public void dispatchEvent(MoatAdEvent event) {
        Log.i("Moat", partnerCode + " " + event.eventType + " for " + adIds);
    }
}
