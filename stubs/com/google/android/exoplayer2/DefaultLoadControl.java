/*
 * Stand-in for ExoPlayer 2.8 (not served; 2.19 has another API): the default buffering control.
 */
package com.google.android.exoplayer2;

/**
 * Empty body: unlike ExoPlayer's, it sets no buffer sizes and makes no loading decisions.
 */
public class DefaultLoadControl implements LoadControl {
}
