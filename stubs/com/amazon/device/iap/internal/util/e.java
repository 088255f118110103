/*
 * Stand-in for the Amazon in-app purchasing SDK (billing), which can't join the build here: the SDK's log.
 */
package com.amazon.device.iap.internal.util;

import android.util.Log;

public final class e {
    public static void a(String tag, String message) {
        Log.d(tag, message);
    }

    public static void b(String tag, String message) {
        Log.e(tag, message);
    }
}
