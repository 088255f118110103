/*
 * Stand-in for ExoPlayer 2.8 (not served; 2.19 has another API): utilities.
 */
package com.google.android.exoplayer2.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.Locale;

public final class Util {
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private Util() {
    }

    /** The stream type that a file name's extension tells. */
    public static int inferContentType(String fileName) {
        // Unlike ExoPlayer, a null name gives TYPE_OTHER rather than throwing, and a name ending
        // in .ism/manifest(format=...) is not seen as SS.
        String name = fileName == null ? "" : fileName.toLowerCase(Locale.US);
        if (name.endsWith(".mpd")) {
            return com.google.android.exoplayer2.C.TYPE_DASH;
        } else if (name.endsWith(".m3u8")) {
            return com.google.android.exoplayer2.C.TYPE_HLS;
        } else if (name.endsWith(".ism") || name.endsWith(".isml") || name.endsWith(".ism/manifest")
                || name.endsWith(".isml/manifest")) {
            return com.google.android.exoplayer2.C.TYPE_SS;
        }
        return com.google.android.exoplayer2.C.TYPE_OTHER;
    }

    public static String getUserAgent(Context context, String applicationName) {
        String versionName;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "?";
        }
        return applicationName + "/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE + ") ExoPlayerLib/2.8";
    }
}
