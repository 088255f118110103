/*
 * Supplies the HTTP layer: a Gson with a fixed date pattern, a logging interceptor, an interceptor
 * that appends API query parameters and a Cookie header, an OkHttpClient combining those two, and
 * a Retrofit instance on top. The component reaches these methods through the factory classes and
 * memoizes most results. Loading the class also installs a process-wide cookie handler.
 */
package com.welmeren.common.di.module;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.welmeren.common.R;
import com.welmeren.common.data.datasources.SharedPrefDataSource;
import com.welmeren.common.utils.Utils;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import timber.log.Timber;

public class APIModule {

    static {
        //initialise the cookie manager
        CookieManager cookieManager = new CookieManager(null, CookiePolicy.ACCEPT_ORIGINAL_SERVER);
        // Runs once when the class is loaded and replaces the default CookieHandler for the whole
        // process; the null store gives the manager its default in-memory store, and the policy
        // accepts cookies only from the server that set them.
        CookieHandler.setDefault(cookieManager);
    }

    static Gson provideGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Dates are read and written as year-month-day, a single space, then 24-hour time with
        // seconds.
        gsonBuilder.setDateFormat("yyyy-MM-dd' 'HH:mm:ss");

        return gsonBuilder.create();
    }

    OkHttpClient provideOkHttpClient(HttpLoggingInterceptor httpLoggingInterceptor, Interceptor requireParamsInterceptor) {

        // OkHttp runs application interceptors in the order they are added, so the logger sees the
        // request after the key, cc, lang and Cookie additions.
        return new OkHttpClient.Builder()
                .addInterceptor(requireParamsInterceptor)
                .addInterceptor(httpLoggingInterceptor)
                .build();

    }

    HttpLoggingInterceptor provideHttpLoggingInterceptor() {

        // Each log line goes to Timber tagged with the interceptor's simple class name; at level
        // NONE nothing is written.
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(message -> Timber.tag(HttpLoggingInterceptor.class.getSimpleName()).d(message));

        // This can be set to HEADERS or BODY if
        // you want to view request and response and their headers / bodies
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        return httpLoggingInterceptor;

    }

    Retrofit provideRetrofit(OkHttpClient okHttpClient, Gson gson){

        // Relative endpoint paths resolve against this fixed base URL; Gson converts bodies and
        // the RxJava2 adapter lets service methods return RxJava 2 types.
        return new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl("http://www.google.co.uk")
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

    }


    /**
     * The data source, cookie and Context are captured when the lambda is created, so the cookie
     * string stays fixed while the country code is read again on each request.
     */
    Interceptor provideRequireParamsInterceptor(SharedPrefDataSource sharedPrefDataSource, String cookie, Context context) {

            return chain -> {
                Request original = chain.request();

                HttpUrl originalHttpUrl = original.url();

                HttpUrl.Builder urlBuilder = originalHttpUrl.newBuilder();

                // don't add these params when this header is specified
                if (original.header("No-Params") == null) {
                    String key = context.getString(R.string.api_key);
                    String cc = sharedPrefDataSource.getCountryCode();

                    // If we have Debug headers, use fallback information for API
                    if (original.header("Debug-API") != null) {

                        // With a Debug-API header the header value replaces the resource key and
                        // cc becomes All; for example, a request carrying Debug-API set to X gets
                        // key=X, cc=All and the current language.
                        key = original.header("Debug-API");
                        cc = "All";

                    }

                    // addQueryParameter appends, so a URL that already has key, cc or lang ends up
                    // with that name twice; the No-Params and Debug-API headers themselves stay on
                    // the request.
                    urlBuilder.addQueryParameter("key", key);
                    urlBuilder.addQueryParameter("cc", cc);
                    urlBuilder.addQueryParameter("lang", Utils.getLanguage());
                }

                // Request customization: add request headers
                Request.Builder requestBuilder = original.newBuilder();

                // Added whether or not No-Params is present, so every request through this
                // interceptor carries the cookie.
                requestBuilder.addHeader("Cookie", cookie);

                requestBuilder.url(urlBuilder.build());

                Request request = requestBuilder.build();
                return chain.proceed(request);
            };


    }

    String getCookie(String deviceType, String versionName){

        // For device type phone and version name V the result is customer_key=key;
        // client_type=google/phone; client_version=V.
        return "customer_key=key; client_type=google/" + deviceType + "; client_version=" + versionName;

    }
}
