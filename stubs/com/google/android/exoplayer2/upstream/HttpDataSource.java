/*
 * Stand-in for ExoPlayer 2.8 (not served; 2.19 has another API): reads media over HTTP.
 */
package com.google.android.exoplayer2.upstream;

public interface HttpDataSource extends DataSource {
    interface Factory extends DataSource.Factory {
        @Override
        HttpDataSource createDataSource();
    }
}
