/*
 * Holds the SSApplication and derives from it the values the component needs: the application
 * Context, device type, version name, startup URL and device id, plus Context-based objects for
 * playback, analytics, Youbora options, SpotX ads and resources. Each method builds or fetches its
 * value on every call; sharing comes only from the DoubleCheck wrapping in DaggerAppComponent.
 */
package com.welmeren.common.di.module;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.npaw.youbora.lib6.plugin.Options;
import com.npaw.youbora.lib6.utils.youboraconfigutils.YouboraConfigManager;
import com.welmeren.common.R;
import com.welmeren.common.SSApplication;
import com.welmeren.common.utils.Installation;
import com.welmeren.common.utils.ResourceProvider;
import com.welmeren.common.utils.spotx.SpotxConstants;
import com.welmeren.ssplayer.SSPlayers;
import com.welmeren.ssplayer.managers.exoplayer.ExoPlayerManager;
import com.brarevio.v3.SpotX;
import com.brarevio.v3.SpotXAdBuilder;

public class AppModule {
    
    private SSApplication application;
    
    public AppModule(SSApplication application) {
        this.application = application;
    }

    Context provideContext() {
        // The application Context is returned, so objects kept for the component's lifetime do not
        // hold an Activity.
        return application.getApplicationContext();
    }

    ExoPlayerManager provideExoPlayerManager(Context context) {

        return SSPlayers.create().getManagersProvider(context).getExoPlayerManager();

    }

    FirebaseAnalytics provideFirebaseAnalytics(Context context) {

        return FirebaseAnalytics.getInstance(context);

    }

    String getStartupUrl() {
        return application.getStartUpUrl();
    }

    Options provideYouboraOptions(Context context) {

        YouboraConfigManager youboraConfigManager = YouboraConfigManager.getInstance();
        return youboraConfigManager.getOptions(context);
    }


    String getDeviceType() {
        return application.getAppType();
    }

    String getVersionName(Context context) {
        return application.getVersionName(context);
    }
    
    String provideDeviceId(Context context) {
        return Installation.getInstallationId(context);
    }

    public SpotXAdBuilder provideSpotXAdBuilder(Context context) {

        // Each builder starts from the channel id resource and is set for verbose logging, VPAID
        // js, the SpotxConstants quality levels and a free subscription; AdsRepository receives
        // the builder configured this way.
        final SpotXAdBuilder adBuilder = SpotX.newAdBuilder(context.getString(R.string.spotex_channel_id));
        adBuilder.setVerbose(true);
        adBuilder.setParam("VPAID", "js");
        adBuilder.setParamArray("media_transcoding", SpotxConstants.QUALITY_LEVELS);
        adBuilder.setParam("subscription", "free");
        return adBuilder;
    }

    public ResourceProvider provideResourceProvider(Context context) {
        return new ResourceProvider(context);
    }
}
