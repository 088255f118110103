/*
 * A download listener that also exposes the stored download actions by content id, which
 * ExoPlayerManager reads for offline URIs and stream keys.
 */
package com.welmeren.ssplayer.managers.exoplayer;

import com.google.android.exoplayer2.offline.DownloadAction;
import com.google.android.exoplayer2.offline.DownloadManager;

import java.util.HashMap;

public interface SSDownloadManagerListener extends DownloadManager.Listener {

    HashMap<String, DownloadAction> getDownloadActions();
}
