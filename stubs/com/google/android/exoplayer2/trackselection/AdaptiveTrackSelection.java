/*
 * Stand-in for ExoPlayer 2.8 (not served; 2.19 has another API): an adaptive track selection.
 */
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.upstream.BandwidthMeter;

public class AdaptiveTrackSelection implements TrackSelection {
    /**
     * Keeps the meter but, unlike ExoPlayer's factory, never creates a track selection.
     */
    public static final class Factory implements TrackSelection.Factory {
        private final BandwidthMeter bandwidthMeter;

        public Factory(BandwidthMeter bandwidthMeter) {
            this.bandwidthMeter = bandwidthMeter;
        }
    }
}
