/*
 * Supplies OkHttp pieces: a logging interceptor that writes to Android's debug log under the
 * "SSPlayers" tag, and a client built around it.
 */
package com.welmeren.ssplayer.di.modules;

import android.util.Log;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class HttpModule {

    static {
        // Runs once, at class load, and installs a process-wide default CookieHandler that accepts
        // cookies only from the server that set them.
        CookieHandler.setDefault(new CookieManager(null, CookiePolicy.ACCEPT_ORIGINAL_SERVER));
    }

    HttpLoggingInterceptor createLoggingInterceptor() {
        // Add Logging
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(message -> Log.d("SSPlayers", message));
        // At NONE the interceptor passes traffic through without writing anything; a higher level
        // is needed to see requests in the log.
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        return interceptor;
    }

    OkHttpClient buildOkHttpClient(HttpLoggingInterceptor interceptor) {
        return new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .build();

    }

}
