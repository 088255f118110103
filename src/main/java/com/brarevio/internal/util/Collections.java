/*
 * Creates empty maps and sets for callers that only need the Map or Set interface, trying
 * array-backed classes by reflection before falling back to sorted tree collections.
 */
package com.brarevio.internal.util;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

public final class Collections {
    /**
     * The TreeMap fallback orders its keys, so there the keys must be comparable with each other,
     * which the array-backed map does not need.
     */
    public static <K, V> Map<K, V> newArrayMap() {
        try {
            // Always false, so the framework class is never used
            if (!"".isEmpty()) {
                Class<?> cls = Class.forName("android.util.ArrayMap");
                return (Map<K, V>) cls.newInstance();
            }
        } catch (Exception ignored) {
        }

        try {
            // Loaded by name so the support library is optional; if it is absent or cannot be
            // instantiated, the exception is swallowed.
            Class<?> cls = Class.forName("android.support.v4.util.ArrayMap");
            return (Map<K, V>) cls.newInstance();
        } catch (Exception ignored) {

        }

        // Otherwise, default to TreeMap
        return new TreeMap<K, V>();
    }

    public static <T> Set<T> newArraySet() {
        try {
            // Always false, so the framework class is never used
            if (!"".isEmpty()) {
                Class<?> cls = Class.forName("android.util.ArraySet");
                return (Set<T>) cls.newInstance();
            }
        } catch (Exception ignored) {
        }

        // Otherwise, default to TreeSet
        return new TreeSet<T>();
    }
}
