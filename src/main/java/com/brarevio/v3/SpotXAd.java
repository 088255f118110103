/*
 * Public handle for one loaded ad. It copies its duration from the VAST Ad it wraps and hides that
 * Ad behind a private field. Because the constructor is private, SpotXAd instances are created
 * only through Friend.createAd, and getVastAd is the only way back to the Ad.
 */
package com.brarevio.v3;

import com.brarevio.internal.vast.Ad;

/**
 * One loaded ad. The SDK's internals reach its VAST data through a {@link Friend}.
 */
public class SpotXAd {

    /**
     * Gives the SDK's internals access to the VAST ad behind a SpotXAd.
     */
    public interface Friend {
        SpotXAd createAd(Ad vastAd);

        Ad getVastAd(SpotXAd ad);
    }

    /**
     * The single Friend instance; as a nested class it can call the private constructor and read
     * the private vastAd field.
     */
    private static final Friend FRIEND = new Friend() {
        @Override
        public SpotXAd createAd(Ad vastAd) {
            return new SpotXAd(vastAd);
        }

        @Override
        public Ad getVastAd(SpotXAd ad) {
            return ad.vastAd;
        }
    };

    /**
     * Duration of the ad in seconds.
     */
    public final double duration;

    /**
     * Time the ad takes in its pod, in seconds.
     */
    public final double podDuration;

    private final Ad vastAd;

    private SpotXAd(Ad vastAd) {
        this.vastAd = vastAd;
        // Both durations are copied from the VAST ad once, when the SpotXAd is created.
        this.duration = vastAd.duration;
        this.podDuration = vastAd.duration;
    }

    public static Friend getFriend(Object friend) {
        return FRIEND;
    }
}
