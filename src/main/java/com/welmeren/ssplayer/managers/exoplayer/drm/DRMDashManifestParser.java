/*
 * The base parser does the parsing. The result is then searched for the first licenseUrl
 * attribute; if one is found it is stored in the shared WVMediaDrmCallback, and the manifest is
 * returned unchanged.
 */
package com.welmeren.ssplayer.managers.exoplayer.drm;

import android.net.Uri;

import com.google.android.exoplayer2.source.dash.manifest.DashManifestParser;

import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parses DASH manifests and hands the license server URL that a manifest's content protection
 * names to the DRM callback.
 */
public class DRMDashManifestParser extends DashManifestParser {

    /**
     * Captures everything between the quotes after licenseUrl=, stopping at the next quote.
     */
    private static final Pattern LICENSE_URL = Pattern.compile("licenseUrl=\"([^\"]+)\"");

    private final WVMediaDrmCallback drmCallback;

    public DRMDashManifestParser(WVMediaDrmCallback drmCallback) {
        this.drmCallback = drmCallback;
    }

    @Override
    public String parse(Uri uri, InputStream inputStream) throws IOException {
        String manifest = super.parse(uri, inputStream);
        Matcher matcher = LICENSE_URL.matcher(manifest);
        if (matcher.find()) {
            // Manifest text escapes ampersands as &amp;, so they are turned back into & before
            // use. With no match, the callback keeps any URL it already held.
            drmCallback.setLicenseServerUrl(matcher.group(1).replace("&amp;", "&"));
        }
        return manifest;
    }
}
