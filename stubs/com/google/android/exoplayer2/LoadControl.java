/*
 * Stand-in for ExoPlayer 2.8 (not served; 2.19 has another API): controls buffering.
 */
package com.google.android.exoplayer2;

public interface LoadControl {
}
