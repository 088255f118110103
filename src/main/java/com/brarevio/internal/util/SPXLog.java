/*
 * Wraps android.util.Log behind one switch. Verbose and debug lines are dropped unless the flag is
 * on; info, warn and error lines are always written.
 */
package com.brarevio.internal.util;

import android.util.Log;

/**
 * The SDK's log. Verbose and debug lines are written only while verbose logging is on.
 */
public class SPXLog {

    /**
     * Static and volatile: one flag for every SPXLog instance and every thread, and a change
     * becomes visible at once to the static logging methods.
     */
    private static volatile boolean verboseEnabled = false;

    /**
     * An instance method that writes the static flag, so calling it on any SPXLog, such as the one
     * DefaultSPXContext holds, switches verbose logging for the whole SDK.
     */
    public void setVerbose(boolean verbose) {
        verboseEnabled = verbose;
    }

    public static void verbose(String tag, String message) {
        if (verboseEnabled) {
            Log.v(tag, message);
        }
    }

    public static void debug(String tag, String message) {
        if (verboseEnabled) {
            Log.d(tag, message);
        }
    }

    public static void debug(String tag, String message, Throwable error) {
        if (verboseEnabled) {
            Log.d(tag, message, error);
        }
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
