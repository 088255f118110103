/*
 * Stand-in for ExoPlayer 2.8 (not served; 2.19 has another API): a media cache.
 */
package com.google.android.exoplayer2.upstream.cache;

import java.io.File;

public interface Cache {
    File getDirectory();
}
