/*
 * Stand-in for ExoPlayer 2.8 (not served; 2.19 has another API): a download of hls content.
 */
package com.google.android.exoplayer2.source.hls.offline;

import android.net.Uri;

import com.google.android.exoplayer2.offline.DownloadAction;
import com.google.android.exoplayer2.offline.SegmentDownloadAction;

import java.util.List;

public final class HlsDownloadAction extends SegmentDownloadAction<Object> {
    public static final DownloadAction.Deserializer DESERIALIZER = new DownloadAction.Deserializer("hls", 0) {
    };

    public HlsDownloadAction(Uri uri, boolean isRemoveAction, byte[] data, List<?> keys) {
        super("hls", 0, uri, isRemoveAction, data, (List<Object>) keys);
    }
}
