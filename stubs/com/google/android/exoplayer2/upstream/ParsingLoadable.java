/*
 * Stand-in for ExoPlayer 2.8 (not served; 2.19 has another API): a loadable that parses what it loads.
 */
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public final class ParsingLoadable<T> {
    public interface Parser<T> {
        T parse(Uri uri, InputStream inputStream) throws IOException;
    }
}
