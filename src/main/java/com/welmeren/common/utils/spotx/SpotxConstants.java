/*
 * Holds one shared quality-level list, whose only entry is "low".
 */
package com.welmeren.common.utils.spotx;

public class SpotxConstants {
    public static final String[] QUALITY_LEVELS = {"low"};

}
