/*
 * Stand-in for ExoPlayer 2.8 (not served; 2.19 has another API): what downloaders are built from.
 */
package com.google.android.exoplayer2.offline;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;

public final class DownloaderConstructorHelper {
    private final Cache cache;
    private final DataSource.Factory upstreamDataSourceFactory;

    public DownloaderConstructorHelper(Cache cache, DataSource.Factory upstreamDataSourceFactory) {
        this.cache = cache;
        this.upstreamDataSourceFactory = upstreamDataSourceFactory;
    }
}
