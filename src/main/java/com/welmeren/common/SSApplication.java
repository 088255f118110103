/*
 * Abstract Application base that subclasses complete with the start-up URL, version name and app
 * type. onCreate builds the Dagger AppComponent first. It then starts Firebase Analytics,
 * Joda-Time, Zendesk support, one further imported SDK and Crashlytics through Fabric. Any Context
 * reaches the component through getAppComponent, which casts the application context to this
 * class.
 */
package com.welmeren.common;

import android.content.Context;
import android.support.multidex.MultiDexApplication;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.welmeren.common.di.component.AppComponent;
import com.welmeren.common.di.component.DaggerAppComponent;
import com.welmeren.common.di.module.AppModule;
import com.brarevio.v3.SpotX;

import io.fabric.sdk.android.Fabric;

import net.danlew.android.joda.JodaTimeAndroid;

import zendesk.core.AnonymousIdentity;
import zendesk.core.Identity;
import zendesk.core.Zendesk;
import zendesk.support.Support;

public abstract class SSApplication extends MultiDexApplication {

    private AppComponent component;

    /**
     * Returns null if called before onCreate has run initDagger.
     */
    public static AppComponent getAppComponent(Context context) {
        return getSSApplication(context).component;
    }

    /**
     * Throws ClassCastException when the running Application is not an SSApplication subclass.
     */
    public static SSApplication getSSApplication(Context context) {
        return (SSApplication) context.getApplicationContext();
    }

    public abstract String getStartUpUrl();

    public abstract String getVersionName(Context context);

    public abstract String getAppType();

    @Override
    public void onCreate() {
        super.onCreate();
        initDagger();
        // force initialization of firebase analytics
        FirebaseAnalytics.getInstance(this);
        JodaTimeAndroid.init(this);
        initZendesk();
        SpotX.initialize(this);
        Fabric.with(this, new Crashlytics());
    }

    void initDagger() {
        // The null check makes repeated calls harmless: only the first call builds the component
        // and injects this application.
        if (component == null) {
            component = DaggerAppComponent.builder()
                    .setAppModule(new AppModule(this))
                    .build();
            component.inject(this);
        }
    }

    /**
     * Reads the Zendesk URL, application id and client id from string resources and sets an
     * anonymous identity. Support is initialized last, on top of the configured Zendesk instance.
     */
    public void initZendesk() {
        Context context = getApplicationContext();
        String url = context.getString(R.string.zen_desk_url);
        String applicationId = context.getString(R.string.zen_desk_application_id);
        String clientId = context.getString(R.string.zen_desk_auth_client_id);
        Zendesk.INSTANCE.init(this, url, applicationId, clientId);
        Identity identity = new AnonymousIdentity.Builder().build();
        Zendesk.INSTANCE.setIdentity(identity);
        Support.INSTANCE.init(Zendesk.INSTANCE);
    }
}
