/*
 * Stand-in for ExoPlayer 2.8 (not served; 2.19 has another API): a download of ss content.
 */
package com.google.android.exoplayer2.source.smoothstreaming.offline;

import android.net.Uri;

import com.google.android.exoplayer2.offline.DownloadAction;
import com.google.android.exoplayer2.offline.SegmentDownloadAction;

import java.util.List;

public final class SsDownloadAction extends SegmentDownloadAction<Object> {
    /**
     * Overrides nothing, unlike ExoPlayer's, whose ss deserializer reads a stored action back.
     */
    public static final DownloadAction.Deserializer DESERIALIZER = new DownloadAction.Deserializer("ss", 0) {
    };

    public SsDownloadAction(Uri uri, boolean isRemoveAction, byte[] data, List<?> keys) {
        super("ss", 0, uri, isRemoveAction, data, (List<Object>) keys);
    }
}
