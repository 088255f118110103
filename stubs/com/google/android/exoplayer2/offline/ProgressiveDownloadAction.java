/*
 * Stand-in for ExoPlayer 2.8 (not served; 2.19 has another API): a download of progressive content.
 */
package com.google.android.exoplayer2.offline;

import android.net.Uri;

public final class ProgressiveDownloadAction extends DownloadAction {
    public static final Deserializer DESERIALIZER = new Deserializer("progressive", 0) {
    };

    /**
     * customCacheKey is dropped; ExoPlayer keeps it.
     */
    public ProgressiveDownloadAction(Uri uri, boolean isRemoveAction, byte[] data, String customCacheKey) {
        super("progressive", 0, uri, isRemoveAction, data);
    }
}
