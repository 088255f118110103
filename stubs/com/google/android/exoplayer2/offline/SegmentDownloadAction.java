/*
 * Stand-in for ExoPlayer 2.8 (not served; 2.19 has another API): a download of some streams (keys) of segmented content.
 */
package com.google.android.exoplayer2.offline;

import android.net.Uri;

import java.util.Collections;
import java.util.List;

public abstract class SegmentDownloadAction<K> extends DownloadAction {
    public final List<K> keys;

    protected SegmentDownloadAction(String type, int version, Uri uri, boolean isRemoveAction, byte[] data, List<K> keys) {
        super(type, version, uri, isRemoveAction, data);
        // A view, not a copy; ExoPlayer stores a sorted copy.
        this.keys = Collections.unmodifiableList(keys);
    }
}
