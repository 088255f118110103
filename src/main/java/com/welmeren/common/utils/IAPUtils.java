/*
 * Screens that forward activity results stay free of store details here, because the single helper
 * reports every result as unhandled, whatever its codes or data.
 */
package com.welmeren.common.utils;

import android.content.Intent;

/**
 * Purchase helpers for the screens.
 */
public final class IAPUtils {

    private IAPUtils() {
    }

    /**
     * Hands a purchase's activity result to the billing service. The Amazon store answers a
     * purchase through its listener, not through an activity result, so there is nothing to hand
     * on and the result is not consumed.
     */
    public static boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // False for every request code, so the caller goes on to its own handling.
        return false;
    }
}
