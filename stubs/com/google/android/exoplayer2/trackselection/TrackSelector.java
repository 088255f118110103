/*
 * Stand-in for ExoPlayer 2.8 (not served; 2.19 has another API): selects tracks for the renderers.
 */
package com.google.android.exoplayer2.trackselection;

/**
 * Has no selectTracks, unlike ExoPlayer's.
 */
public abstract class TrackSelector {
}
