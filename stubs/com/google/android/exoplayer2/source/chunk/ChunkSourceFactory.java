/*
 * Stand-in for ExoPlayer 2.8 (not served; 2.19 has another API): makes the chunk sources of a stream.
 */
package com.google.android.exoplayer2.source.chunk;

import com.google.android.exoplayer2.upstream.DataSource;

public abstract class ChunkSourceFactory {
    public final DataSource.Factory dataSourceFactory;

    protected ChunkSourceFactory(DataSource.Factory dataSourceFactory) {
        this.dataSourceFactory = dataSourceFactory;
    }
}
