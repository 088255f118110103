/*
 * Stand-in for ExoPlayer 2.8 (not served; 2.19 has another API): reads through a cache.
 */
package com.google.android.exoplayer2.upstream.cache;

public final class CacheDataSource {
    public static final int FLAG_BLOCK_ON_CACHE = 1;
    public static final int FLAG_IGNORE_CACHE_ON_ERROR = 2;

    public interface EventListener {
        void onCachedBytesRead(long cacheSizeBytes, long cachedBytesRead);
    }

    /**
     * Cannot be constructed here, unlike ExoPlayer's public class.
     */
    private CacheDataSource() {
    }
}
