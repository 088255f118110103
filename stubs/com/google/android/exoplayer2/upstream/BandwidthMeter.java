/*
 * Stand-in for ExoPlayer 2.8 (not served; 2.19 has another API): estimates the bandwidth.
 */
package com.google.android.exoplayer2.upstream;

public interface BandwidthMeter {
    long getBitrateEstimate();
}
