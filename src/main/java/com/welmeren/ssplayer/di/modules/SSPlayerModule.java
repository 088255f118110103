/*
 * Holds the Context given at construction and builds the user-agent string from it, using
 * ExoPlayer's Util.getUserAgent with "SSPlayers" as the application name.
 */
package com.welmeren.ssplayer.di.modules;

import android.content.Context;

import com.google.android.exoplayer2.util.Util;

public class SSPlayerModule {
    private Context context;

    public SSPlayerModule(Context context) {
        this.context = context;
    }

    Context getContext() {
        return context;
    }

    String buildUserAgent(Context context) {
        return Util.getUserAgent(context, "SSPlayers");
    }


}
