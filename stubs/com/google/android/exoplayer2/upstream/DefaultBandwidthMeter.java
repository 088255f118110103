/*
 * Stand-in for ExoPlayer 2.8 (not served; 2.19 has another API): estimates the bandwidth from transfers; with none, it has no estimate.
 */
package com.google.android.exoplayer2.upstream;

public class DefaultBandwidthMeter implements BandwidthMeter, TransferListener<Object> {
    public static final long NO_ESTIMATE = -1;

    @Override
    public long getBitrateEstimate() {
        // Fixed in this stub, unlike ExoPlayer, which estimates from finished transfers.
        return NO_ESTIMATE;
    }
}
