/*
 * Stand-in for ExoPlayer 2.8 (not served; 2.19 has another API): decides what leaves the cache.
 */
package com.google.android.exoplayer2.upstream.cache;

public interface CacheEvictor {
}
