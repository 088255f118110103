/*
 * Feature checks compare the running SDK level with fixed API levels: 20 (KITKAT_WATCH) and 26
 * (O).
 */
package com.welmeren.common.utils;

import android.os.Build;

/**
 * What the device's Android version supports.
 */
public final class Versions {

    private Versions() {
    }

    public static boolean isInteractiveSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH;
    }

    public static boolean isOreoOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
