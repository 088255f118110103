/*
 * Writes error and warning lines under the fixed tag "Youbora".
 */
package com.npaw.youbora.lib6;

import android.util.Log;

/**
 * The analytics library's log of errors and warnings.
 */
public final class YouboraLog {

    private static final String TAG = "Youbora";

    private YouboraLog() {
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void error(Exception error) {
        // Uses the exception's toString as the message and passes the exception too, so the stack
        // trace is written as well.
        Log.e(TAG, error.toString(), error);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }
}
