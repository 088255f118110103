/*
 * Stand-in for ExoPlayer 2.8 (not served; 2.19 has another API): the download manager: keeps its action file and its listeners;
 * the stand-in downloads nothing.
 */
package com.google.android.exoplayer2.offline;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DownloadManager {
    public interface Listener {
        void onInitialized(DownloadManager downloadManager);

        void onIdle(DownloadManager downloadManager);
    }

    private final File actionFile;
    private final DownloadAction.Deserializer[] deserializers;
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private boolean downloadsStarted;

    public DownloadManager(DownloaderConstructorHelper constructorHelper, int maxSimultaneousDownloads,
            int minRetryCount, File actionFile, DownloadAction.Deserializer... deserializers) {
        this.actionFile = actionFile;
        this.deserializers = deserializers;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    /**
     * Reports onInitialized and then onIdle on every call, with nothing read; ExoPlayer's manager
     * loads the action file and runs queued downloads.
     */
    public void startDownloads() {
        downloadsStarted = true;
        for (Listener listener : listeners) {
            listener.onInitialized(this);
            listener.onIdle(this);
        }
    }

    public boolean isIdle() {
        return true;
    }
}
