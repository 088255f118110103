/*
 * Stand-in for ExoPlayer 2.8 (not served; 2.19 has another API): an HLS media source.
 */
package com.google.android.exoplayer2.source.hls;

import android.net.Uri;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.ParsingLoadable;

public final class HlsMediaSource implements MediaSource {
    private final Uri uri;
    public final ParsingLoadable.Parser<?> manifestParser;

    private HlsMediaSource(Uri uri, ParsingLoadable.Parser<?> manifestParser) {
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
         * The data source factory is dropped; ExoPlayer's factory loads playlists and segments
         * through it.
         */
        public Factory(DataSource.Factory dataSourceFactory) {
        }

        public Factory setPlaylistParser(ParsingLoadable.Parser<?> playlistParser) {
            this.manifestParser = playlistParser;
            return this;
        }

        public HlsMediaSource createMediaSource(Uri uri) {
            return new HlsMediaSource(uri, manifestParser);
        }
    }
}
