/*
 * Stand-in for ExoPlayer 2.8 (not served; 2.19 has another API): the SmoothStreaming manifest parser; it reads the manifest as text.
 */
package com.google.android.exoplayer2.source.smoothstreaming.manifest;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.ParsingLoadable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Returns the raw text; ExoPlayer's parser builds an SsManifest from the XML.
 */
public final class SsManifestParser implements ParsingLoadable.Parser<String> {
    @Override
    public String parse(Uri uri, InputStream inputStream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        while ((read = inputStream.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        return out.toString("UTF-8");
    }
}
