/*
 * Stand-in for ExoPlayer 2.8 (not served; 2.19 has another API): builds renderers.
 */
package com.google.android.exoplayer2;

public interface RenderersFactory {
}
