/*
 * Stand-in for ExoPlayer 2.8 (not served; 2.19 has another API): a download of dash content.
 */
package com.google.android.exoplayer2.source.dash.offline;

import android.net.Uri;

import com.google.android.exoplayer2.offline.DownloadAction;
import com.google.android.exoplayer2.offline.SegmentDownloadAction;

import java.util.List;

public final class DashDownloadAction extends SegmentDownloadAction<Object> {
    public static final DownloadAction.Deserializer DESERIALIZER = new DownloadAction.Deserializer("dash", 0) {
    };

    public DashDownloadAction(Uri uri, boolean isRemoveAction, byte[] data, List<?> keys) {
        super("dash", 0, uri, isRemoveAction, data, (List<Object>) keys);
    }
}
