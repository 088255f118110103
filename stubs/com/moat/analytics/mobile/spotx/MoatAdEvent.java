/*
 * Stand-in for the Moat viewability SDK: an event of a tracked video ad.
 */
package com.moat.analytics.mobile.spotx;

public class MoatAdEvent {

    public final MoatAdEventType eventType;

    public MoatAdEvent(MoatAdEventType eventType) {
        this.eventType = eventType;
    }
}
