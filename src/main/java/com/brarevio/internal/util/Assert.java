/*
 * A state check that throws IllegalStateException with the given message whenever the condition is
 * false.
 */
package com.brarevio.internal.util;

/**
 * Argument and state checks of the SDK.
 */
public final class Assert {

    private Assert() {
    }

    public static void isTrue(boolean condition, String message) {
        if (!condition) {
            // Throws IllegalStateException even when the check concerns an argument.
            throw new IllegalStateException(message);
        }
    }
}
