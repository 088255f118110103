/*
 * Runs network requests on a fixed thread pool and tells each request whether to use HTTPS. That
 * choice rests on whether the default SSL context enables any TLS protocol, which is checked once
 * in the constructor.
 */
package com.brarevio.internal;

import com.brarevio.internal.core.NetworkManager;
import com.brarevio.internal.core.NetworkRequest;
import com.brarevio.internal.core.SPXContext;
import com.brarevio.internal.util.SPXLog;

import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.net.ssl.SSLContext;

public class DefaultNetworkManager implements NetworkManager
{
    private final String TAG = DefaultNetworkManager.class.getSimpleName();

    private SPXContext context;

    private int threadPoolSize;
    private final ExecutorService executor;

    private boolean compressionEnabled = false;
    private boolean tlsSupported = false;

    public DefaultNetworkManager(SPXContext context)
    {
        this.context = context;

        // The pool size defaults to 7 from preferences. newFixedThreadPool rejects values below
        // one with an IllegalArgumentException.
        threadPoolSize = this.context.getPreferences().getInt(
            "dnm.thread_pool_size",  7
        );

        executor = Executors.newFixedThreadPool(threadPoolSize);

        try {
            SSLContext sc = SSLContext.getDefault();
            String[] supportedProtocols = sc.createSSLEngine().getEnabledProtocols();

            // A protocol counts as TLS when its lower-cased name starts with tls: TLSv1.2 becomes
            // tlsv1.2 and matches. If the lookup throws, tlsSupported stays false and every
            // request is told not to use HTTPS.
            for (String protocol: supportedProtocols) {
                if (protocol.toLowerCase(Locale.US).startsWith("tls")) {
                    tlsSupported = true;
                    break;
                }
            }
        } catch (Exception e) {
            SPXLog.warn(TAG, "Exception: Failed to get SSL information");
        }
    }

    @Override
    public <T> Future<T> submit(NetworkRequest<T> request)
    {
        request.setUseHttps(tlsSupported);
        return executor.submit(request);
    }

    @Override
    public void setCompressionEnabled(boolean enabled)
    {
        compressionEnabled = tlsSupported && enabled;
    }
}
