/*
 * Stand-in for ExoPlayer 2.8 (not served; 2.19 has another API): the DRM session manager; it keeps the callback that would run its requests.
 */
package com.google.android.exoplayer2.drm;

import java.util.HashMap;

public class DefaultDrmSessionManager<T> {
    private final MediaDrmCallback callback;
    private final HashMap<String, String> optionalKeyRequestParameters;

    private DefaultDrmSessionManager(MediaDrmCallback callback, HashMap<String, String> optionalKeyRequestParameters) {
        this.callback = callback;
        this.optionalKeyRequestParameters = optionalKeyRequestParameters;
    }

    /**
     * Never throws here; ExoPlayer throws UnsupportedDrmException when the device lacks Widevine.
     */
    public static DefaultDrmSessionManager<FrameworkMediaCrypto> newWidevineInstance(MediaDrmCallback callback,
            HashMap<String, String> optionalKeyRequestParameters) throws UnsupportedDrmException {
        return new DefaultDrmSessionManager<>(callback, optionalKeyRequestParameters);
    }
}
