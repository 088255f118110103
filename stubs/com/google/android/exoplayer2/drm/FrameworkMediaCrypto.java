/*
 * Stand-in for ExoPlayer 2.8 (not served; 2.19 has another API): the platform media crypto.
 */
package com.google.android.exoplayer2.drm;

public final class FrameworkMediaCrypto {
}
