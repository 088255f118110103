/*
 * Stand-in for ExoPlayer 2.8 (not served; 2.19 has another API): a manifest parser that keeps only some streams (all when the key list is empty).
 */
package com.google.android.exoplayer2.offline;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.ParsingLoadable;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class FilteringManifestParser<T> implements ParsingLoadable.Parser<T> {
    public final ParsingLoadable.Parser<T> parser;
    public final List<?> streamKeys;

    public FilteringManifestParser(ParsingLoadable.Parser<T> parser, List<?> streamKeys) {
        this.parser = parser;
        this.streamKeys = streamKeys;
    }

    @Override
    public T parse(Uri uri, InputStream inputStream) throws IOException {
        // Ignores streamKeys; ExoPlayer's copies the manifest down to the listed streams when any
        // are given.
        return parser.parse(uri, inputStream);
    }
}
