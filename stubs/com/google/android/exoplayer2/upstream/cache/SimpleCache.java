/*
 * Stand-in for ExoPlayer 2.8 (not served; 2.19 has another API): a cache in a folder.
 */
package com.google.android.exoplayer2.upstream.cache;

import java.io.File;

public final class SimpleCache implements Cache {
    private final File directory;
    private final CacheEvictor evictor;

    public SimpleCache(File directory, CacheEvictor evictor) {
        this.directory = directory;
        this.evictor = evictor;
        // Only makes the folder; unlike ExoPlayer, nothing is cached there.
        directory.mkdirs();
    }

    @Override
    public File getDirectory() {
        return directory;
    }
}
