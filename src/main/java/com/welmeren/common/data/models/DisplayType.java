/*
 * Resolves a display-type string to a layout enum through a map built once when the enum loads,
 * defaulting to LARGE_ROW.
 */
package com.welmeren.common.data.models;

import java.util.HashMap;
import java.util.Map;

public enum DisplayType {
    CAROUSEL("carousel"),
    LARGE_ROW("large_row"),
    LARGE_GRID("large_grid"),
    SMALL_GRID("small_grid");

    /**
     * Declared after the constants and filled by the static block below. Java runs static
     * initialisers in text order, so the constants exist when the block reads values().
     */
    private static final Map<String, DisplayType> lookup = new HashMap<String, DisplayType>();

    static {
        for (DisplayType s : DisplayType.values()) {
            lookup.put(s.getDisplayType(), s);
        }
    }

    private String displayType;

    DisplayType(String displayType) {
        this.displayType = displayType;
    }

    /**
     * Unknown strings and null both give LARGE_ROW, since HashMap.get returns null for a missing
     * or null key. Matching is case-sensitive, so "Carousel" also gives LARGE_ROW.
     */
    public static DisplayType getByDisplayType(String type) {
        DisplayType result = lookup.get(type);
        return result == null ? LARGE_ROW : result;
    }

    public String getDisplayType() {
        return displayType;
    }
}
