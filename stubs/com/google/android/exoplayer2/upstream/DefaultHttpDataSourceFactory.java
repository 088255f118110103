/*
 * Stand-in for ExoPlayer 2.8 (not served; 2.19 has another API): makes HTTP data sources with a user agent.
 */
package com.google.android.exoplayer2.upstream;

public class DefaultHttpDataSourceFactory implements HttpDataSource.Factory {
    private final String userAgent;
    private final TransferListener<? super DataSource> listener;

    public DefaultHttpDataSourceFactory(String userAgent, TransferListener<? super DataSource> listener) {
        this.userAgent = userAgent;
        this.listener = listener;
    }

    @Override
    public HttpDataSource createDataSource() {
        // Reads nothing; the user agent and listener go unused, unlike ExoPlayer's HTTP source.
        return new HttpDataSource() {
        };
    }
}
