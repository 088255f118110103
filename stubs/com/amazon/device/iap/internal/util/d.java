/*
 * Stand-in for the Amazon in-app purchasing SDK (billing), which can't join the build here: text checks.
 */
package com.amazon.device.iap.internal.util;

public final class d {
    /** Is the text null or blank? */
    public static boolean a(String text) {
        return text == null || text.trim().isEmpty();
    }
}
