/*
 * Accepts analytics events and discards them, because sendEvent has an empty body.
 */
package com.brarevio.internal.util;

import com.brarevio.internal.core.SPXContext;

import java.util.Map;

public class Analytics {
    private static final String TAG = Analytics.class.getSimpleName();

    public static void sendEvent(SPXContext context, String uri, Map<String, String> data) {
        // No-op
    }
}
