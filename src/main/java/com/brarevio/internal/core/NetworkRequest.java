/*
 * Runs one HTTP request with a fixed number of attempts, and is a Callable so it can be handed to
 * an executor. Subclasses supply the pieces in the order call() uses them: prepare() before each
 * attempt, getUrl() for the target, configure() on the opened connection, and parseResponse()
 * after connect. The attempt budget is read from preferences when the object is built and is
 * shared by every call() on the same instance. An exception inside an attempt is logged and the
 * next attempt starts, and when no attempt succeeds call() returns null.
 */
package com.brarevio.internal.core;

import android.net.Uri;
import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.Callable;

public abstract class NetworkRequest<T> implements Callable<T> {

    private static final String logTag = NetworkRequest.class.getSimpleName();
    protected SPXContext context;
    private boolean useHttps = false;
    /**
     * Read once in the constructor from "network_request.retry" (default 3) and only ever counted
     * down, so a second call() on the same object gets only the attempts the first one left.
     */
    private int retriesLeft;

    protected NetworkRequest(SPXContext context) {
        this.context = context;
        retriesLeft = this.context.getPreferences().getInt("network_request.retry", 3);
    }

    private URL buildUrl(String url) throws MalformedURLException {
        Uri orig = Uri.parse(url);

        String scheme = orig.getScheme();
        if (useHttps && scheme.equals("http")) {
            scheme = "https";
        }

        Uri.Builder builder = orig.buildUpon();
        builder.scheme(scheme);

        Uri result = builder.build();
        return new URL(result.toString());
    }

    protected abstract void prepare();

    protected abstract void configure(HttpURLConnection connection) throws IOException;

    public void setUseHttps(boolean useHttps) {
        this.useHttps = useHttps;
    }

    protected abstract String getUrl();

    protected abstract T parseResponse(HttpURLConnection connection) throws IOException;

    @Override
    public T call() throws Exception {
        // The post-decrement tests the old value: with 3 the body runs while the counter reads 3,
        // 2 and 1, then stops; a setting of 0 or less skips the loop and returns null at once.
        while (retriesLeft-- > 0) {
            // Runs before every attempt, retries included, so subclasses can rebuild request state
            // each time.
            prepare();

            try {
                URL url = buildUrl(getUrl());

                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                // Set before configure(), so a subclass can overwrite this header.
                connection.setRequestProperty("X-Device-User-Agent", System.getProperty("http.agent"));
                configure(connection);

                connection.connect();
                T result = parseResponse(connection);

                return result;
            } catch (Exception e) {
                Log.w("", "Request Failed", e);
            }
        }
        return null;
    }
}
