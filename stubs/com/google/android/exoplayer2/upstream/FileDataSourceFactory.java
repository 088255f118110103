/*
 * Stand-in for ExoPlayer 2.8 (not served; 2.19 has another API): makes file data sources.
 */
package com.google.android.exoplayer2.upstream;

public class FileDataSourceFactory implements DataSource.Factory {
    @Override
    public DataSource createDataSource() {
        // An empty source that opens no file.
        return new DataSource() {
        };
    }
}
