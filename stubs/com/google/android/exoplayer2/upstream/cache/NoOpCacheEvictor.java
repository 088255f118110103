/*
 * Stand-in for ExoPlayer 2.8 (not served; 2.19 has another API): an evictor that never evicts.
 */
package com.google.android.exoplayer2.upstream.cache;

public final class NoOpCacheEvictor implements CacheEvictor {
}
