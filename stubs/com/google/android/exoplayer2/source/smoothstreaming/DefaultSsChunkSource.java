/*
 * Stand-in for ExoPlayer 2.8 (not served; 2.19 has another API): the SmoothStreaming chunk source.
 */
package com.google.android.exoplayer2.source.smoothstreaming;

import com.google.android.exoplayer2.source.chunk.ChunkSourceFactory;
import com.google.android.exoplayer2.upstream.DataSource;

public final class DefaultSsChunkSource {
    private DefaultSsChunkSource() {
    }

    public static final class Factory extends ChunkSourceFactory {
        public Factory(DataSource.Factory dataSourceFactory) {
            super(dataSourceFactory);
        }
    }
}
