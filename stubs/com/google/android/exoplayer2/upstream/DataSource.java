/*
 * Stand-in for ExoPlayer 2.8 (not served; 2.19 has another API): reads media data.
 */
package com.google.android.exoplayer2.upstream;

public interface DataSource {
    interface Factory {
        DataSource createDataSource();
    }
}
