/*
 * Stand-in for ExoPlayer 2.8 (not served; 2.19 has another API): the track groups of a renderer.
 */
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
    public static final TrackGroupArray EMPTY = new TrackGroupArray(0);

    public final int length;

    /**
     * Holds only a count; ExoPlayer's holds TrackGroups.
     */
    public TrackGroupArray(int length) {
        this.length = length;
    }
}
