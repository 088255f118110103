package com.npaw.youbora.lib6;

import android.util.Log;

/**
 * The analytics library's log: a() for errors, b() for warnings.
 */
public final class YouboraLog {

    private static final String TAG = "Youbora";

    private YouboraLog() {
    }

    public static void a(String message) {
        Log.e(TAG, message);
    }

    public static void a(Exception error) {
        Log.e(TAG, error.toString(), error);
    }

    public static void b(String message) {
        Log.w(TAG, message);
    }
}
