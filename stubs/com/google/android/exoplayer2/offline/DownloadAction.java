/*
 * Stand-in for ExoPlayer 2.8 (not served; 2.19 has another API): an action of the download manager on one piece of content.
 */
package com.google.android.exoplayer2.offline;

import android.net.Uri;

/**
 * Has no serialization or downloader methods, unlike ExoPlayer's DownloadAction, so actions here
 * can be neither stored nor run.
 */
public abstract class DownloadAction {
    public abstract static class Deserializer {
        public final String type;
        public final int version;

        public Deserializer(String type, int version) {
            this.type = type;
            this.version = version;
        }
    }

    public final String type;
    public final int version;
    public final Uri uri;
    public final boolean isRemoveAction;
    public final byte[] data;

    protected DownloadAction(String type, int version, Uri uri, boolean isRemoveAction, byte[] data) {
        this.type = type;
        this.version = version;
        this.uri = uri;
        this.isRemoveAction = isRemoveAction;
        this.data = data;
    }
}
