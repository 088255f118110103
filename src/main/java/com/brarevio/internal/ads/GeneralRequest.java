/*
 * Fetches one URL and returns the whole response body as a UTF-8 string. It supplies the URL,
 * turns off HTTP caching, and parses the body for the NetworkRequest hooks. prepare has nothing to
 * do.
 */
package com.brarevio.internal.ads;

import com.brarevio.internal.core.NetworkRequest;
import com.brarevio.internal.core.SPXContext;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * GETs a URL and gives its body as UTF-8 text; an error status fails the request.
 */
public class GeneralRequest extends NetworkRequest<String> {

    private final String url;

    public GeneralRequest(SPXContext context, String url) {
        super(context);
        this.url = url;
    }

    @Override
    protected void prepare() {
    }

    @Override
    protected void configure(HttpURLConnection connection) throws IOException {
        // Turns off caching so every request goes to the server instead of returning a stored
        // copy.
        connection.setUseCaches(false);
    }

    @Override
    protected String getUrl() {
        return url;
    }

    @Override
    protected String parseResponse(HttpURLConnection connection) throws IOException {
        // getInputStream throws for an error status
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Reads 4096 bytes at a time until read returns -1, so bodies of any length are
            // collected in memory.
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            // Decodes only once the whole body is in, so a multi-byte UTF-8 character split across
            // two chunks is still decoded correctly.
            return out.toString("UTF-8");
        }
    }
}
