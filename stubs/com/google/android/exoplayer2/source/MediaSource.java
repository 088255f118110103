/*
 * Stand-in for ExoPlayer 2.8 (not served; 2.19 has another API): a source of media.
 */
package com.google.android.exoplayer2.source;

import android.net.Uri;

/**
 * getUri has no counterpart in ExoPlayer's MediaSource.
 */
public interface MediaSource {
    Uri getUri();
}
