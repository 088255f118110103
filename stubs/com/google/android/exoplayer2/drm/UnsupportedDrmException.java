/*
 * Stand-in for ExoPlayer 2.8 (not served; 2.19 has another API): DRM not supported on a device.
 */
package com.google.android.exoplayer2.drm;

public final class UnsupportedDrmException extends Exception {
    /**
     * Takes a message; ExoPlayer's takes an int reason.
     */
    public UnsupportedDrmException(String message) {
        super(message);
    }
}
