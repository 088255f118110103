/*
 * Stand-in for ExoPlayer 2.8 (not served; 2.19 has another API): a selection of tracks.
 */
package com.google.android.exoplayer2.trackselection;

public interface TrackSelection {
    /**
     * Declares no createTrackSelection, unlike ExoPlayer's factory.
     */
    interface Factory {
    }
}
