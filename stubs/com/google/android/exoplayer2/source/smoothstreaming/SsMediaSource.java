/*
 * Stand-in for ExoPlayer 2.8 (not served; 2.19 has another API): a SmoothStreaming media source.
 */
package com.google.android.exoplayer2.source.smoothstreaming;

import android.net.Uri;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.ParsingLoadable;
import com.google.android.exoplayer2.source.chunk.ChunkSourceFactory;

public final class SsMediaSource implements MediaSource {
    private final Uri uri;
    public final ParsingLoadable.Parser<?> manifestParser;

    private SsMediaSource(Uri uri, ParsingLoadable.Parser<?> manifestParser) {
        this.uri = uri;
        this.manifestParser = manifestParser;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    public static final class Factory {
        private ParsingLoadable.Parser<?> manifestParser;

        /**
         * Both factories are dropped; ExoPlayer's factory uses them to load the manifest and
         * chunks.
         */
        public Factory(ChunkSourceFactory chunkSourceFactory, DataSource.Factory manifestDataSourceFactory) {
        }

        public Factory setManifestParser(ParsingLoadable.Parser<?> manifestParser) {
            this.manifestParser = manifestParser;
            return this;
        }

        public SsMediaSource createMediaSource(Uri uri) {
            return new SsMediaSource(uri, manifestParser);
        }
    }
}
