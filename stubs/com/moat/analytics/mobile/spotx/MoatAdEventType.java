/*
 * Stand-in for the Moat viewability SDK: the kinds of video ad events.
 */
package com.moat.analytics.mobile.spotx;

public enum MoatAdEventType {
    AD_EVT_COMPLETE
}
