/*
 * Wires the player object graph. The builder takes the required player module and defaults the
 * ExoPlayer, HTTP and managers modules, and initialize links one provider per dependency, each
 * built from the providers it needs. Most providers are wrapped in DoubleCheck, so the module
 * method runs on the first get() and that result is returned for the component's lifetime; nothing
 * is built until getExoPlayerManager first asks. getExoPlayerManager then combines these cached
 * pieces with objects created on every call and hands them all to
 * PlayersManagersModule.createExoPlayerManager.
 */
package com.welmeren.ssplayer.di.components;

import android.content.Context;

import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloaderConstructorHelper;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.welmeren.ssplayer.di.modules.ExoPlayerModule;
import com.welmeren.ssplayer.di.modules.ExoPlayerModule_DownloadActionFileFactory;
import com.welmeren.ssplayer.di.modules.ExoPlayerModule_DownloadContentDirectoryFactory;
import com.welmeren.ssplayer.di.modules.ExoPlayerModule_GetDownloadDirectoryFactory;
import com.welmeren.ssplayer.di.modules.ExoPlayerModule_ProvideAdaptiveVideoTrackSelectionFactoryFactory;
import com.welmeren.ssplayer.di.modules.ExoPlayerModule_ProvideBanCacheDataSourceFactory;
import com.welmeren.ssplayer.di.modules.ExoPlayerModule_ProvideBandWidthMeterFactory;
import com.welmeren.ssplayer.di.modules.ExoPlayerModule_ProvideDashManifestParserFactory;
import com.welmeren.ssplayer.di.modules.ExoPlayerModule_ProvideDefaultDrmSessionManagerFactory;
import com.welmeren.ssplayer.di.modules.ExoPlayerModule_ProvideDefaultLoadControlFactory;
import com.welmeren.ssplayer.di.modules.ExoPlayerModule_ProvideDefaultRenderersFactoryFactory;
import com.welmeren.ssplayer.di.modules.ExoPlayerModule_ProvideDefaultTrackSelectorFactory;
import com.welmeren.ssplayer.di.modules.ExoPlayerModule_ProvideDownloadCacheFactory;
import com.welmeren.ssplayer.di.modules.ExoPlayerModule_ProvideDownloadManagerFactory;
import com.welmeren.ssplayer.di.modules.ExoPlayerModule_ProvideDownloaderConstructorHelperFactory;
import com.welmeren.ssplayer.di.modules.ExoPlayerModule_ProvideExoPlayerEventLoggerFactory;
import com.welmeren.ssplayer.di.modules.ExoPlayerModule_ProvideHttpDataSourceFactoryFactory;
import com.welmeren.ssplayer.di.modules.ExoPlayerModule_ProvideMappingTrackSelectorFactory;
import com.welmeren.ssplayer.di.modules.ExoPlayerModule_ProvideNoBanCacheDataSourceFactory;
import com.welmeren.ssplayer.di.modules.ExoPlayerModule_ProvideSimpleExoPlayerFactory;
import com.welmeren.ssplayer.di.modules.ExoPlayerModule_ProvideWidevineMediaDrmCallbackFactory;
import com.welmeren.ssplayer.di.modules.ExoPlayerModule_ProvidesNoBanHttpDataSourceFactoryFactory;
import com.welmeren.ssplayer.di.modules.HttpModule;
import com.welmeren.ssplayer.di.modules.HttpModule_ProvideHttpLoggingInterceptorFactory;
import com.welmeren.ssplayer.di.modules.HttpModule_ProvideOkHttpClientFactory;
import com.welmeren.ssplayer.di.modules.PlayersManagersModule;
import com.welmeren.ssplayer.di.modules.SSPlayerModule;
import com.welmeren.ssplayer.di.modules.SSPlayerModule_ProvideContextFactory;
import com.welmeren.ssplayer.di.modules.SSPlayerModule_ProvideUserAgentFactory;
import com.welmeren.ssplayer.managers.exoplayer.ExoPlayerManager;
import com.welmeren.ssplayer.managers.exoplayer.drm.WVMediaDrmCallback;
import com.welmeren.ssplayer.utils.ExoPlayerEventLogger;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

@SuppressWarnings("unchecked")
public final class DaggerSSPlayersManagersProvider implements SSPlayersManagersProvider {
  /**
   * The context from the player module feeds the download directory and the user agent, and the
   * renderers factory in getExoPlayerManager.
   */
  private Provider<Context> provideContextProvider;

  private Provider<DefaultBandwidthMeter> provideBandWidthMeterProvider;

  private Provider<TrackSelection.Factory> provideAdaptiveVideoTrackSelectionFactoryProvider;

  private Provider<DefaultTrackSelector> provideDefaultTrackSelectorProvider;

  private Provider<LoadControl> provideDefaultLoadControlProvider;

  private Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<WVMediaDrmCallback> provideWidevineMediaDrmCallbackProvider;

  private Provider<MappingTrackSelector> provideMappingTrackSelectorProvider;

  private Provider<ExoPlayerEventLogger> provideExoPlayerEventLoggerProvider;

  /**
   * Base download directory; the content directory and the download action file are both derived
   * from it.
   */
  private Provider<File> getDownloadDirectoryProvider;

  /**
   * Not wrapped in DoubleCheck, so each get() calls the module again, but only the cached download
   * cache reads it, so it is resolved once.
   */
  private Provider<File> downloadContentDirectoryProvider;

  private Provider<Cache> provideDownloadCacheProvider;

  private Provider<String> provideUserAgentProvider;

  private Provider<HttpDataSource.Factory> provideHttpDataSourceFactoryProvider;

  /**
   * The "Ban" variant puts the download cache in front of the HTTP factory built from user agent
   * and bandwidth meter; the "NoBan" variant below puts the same cache in front of an HTTP factory
   * built from the user agent alone.
   */
  private Provider<CacheDataSourceFactory> provideBanCacheDataSourceFactoryProvider;

  private Provider<HttpDataSource.Factory> providesNoBanHttpDataSourceFactoryProvider;

  private Provider<CacheDataSourceFactory> provideNoBanCacheDataSourceFactoryProvider;

  private Provider<DownloaderConstructorHelper> provideDownloaderConstructorHelperProvider;

  /**
   * Also unwrapped, but read only through the cached download manager, so it too is resolved once.
   */
  private Provider<File> downloadActionFileProvider;

  private Provider<DownloadManager> provideDownloadManagerProvider;

  /**
   * Kept as a field because getExoPlayerManager calls its methods directly; the HTTP and player
   * modules are only needed inside initialize.
   */
  private ExoPlayerModule exoPlayerModule;

  private PlayersManagersModule playersManagersModule;

  private DaggerSSPlayersManagersProvider(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Each factory receives the provider fields it depends on at the moment it is created, so each
    // field must be assigned before any line that passes it; moving the bandwidth meter line below
    // the track selection line would hand that factory a null provider.
    this.exoPlayerModule = builder.exoPlayerModule;

    this.provideContextProvider =
        DoubleCheck.provider(SSPlayerModule_ProvideContextFactory.create(builder.playerModule));

    this.provideBandWidthMeterProvider =
        DoubleCheck.provider(ExoPlayerModule_ProvideBandWidthMeterFactory.create(builder.exoPlayerModule));

    // Chain: bandwidth meter to adaptive track selection factory, which feeds both the default and
    // the mapping track selectors; the default selector then feeds the event logger.
    this.provideAdaptiveVideoTrackSelectionFactoryProvider =
        DoubleCheck.provider(
            ExoPlayerModule_ProvideAdaptiveVideoTrackSelectionFactoryFactory.create(
                builder.exoPlayerModule, provideBandWidthMeterProvider));

    this.provideDefaultTrackSelectorProvider =
        DoubleCheck.provider(ExoPlayerModule_ProvideDefaultTrackSelectorFactory.create(builder.exoPlayerModule, provideAdaptiveVideoTrackSelectionFactoryProvider));

    this.provideDefaultLoadControlProvider =
        DoubleCheck.provider(ExoPlayerModule_ProvideDefaultLoadControlFactory.create(builder.exoPlayerModule));

    this.provideHttpLoggingInterceptorProvider = DoubleCheck.provider(HttpModule_ProvideHttpLoggingInterceptorFactory.create(builder.httpModule));

    // The OkHttp client with its logging interceptor is used here only by the DRM callback.
    this.provideOkHttpClientProvider = DoubleCheck.provider(HttpModule_ProvideOkHttpClientFactory.create(builder.httpModule, provideHttpLoggingInterceptorProvider));

    this.provideWidevineMediaDrmCallbackProvider = DoubleCheck.provider(ExoPlayerModule_ProvideWidevineMediaDrmCallbackFactory.create(builder.exoPlayerModule, provideOkHttpClientProvider));

    this.provideMappingTrackSelectorProvider = DoubleCheck.provider(ExoPlayerModule_ProvideMappingTrackSelectorFactory.create(builder.exoPlayerModule, provideAdaptiveVideoTrackSelectionFactoryProvider));

    this.provideExoPlayerEventLoggerProvider = DoubleCheck.provider(ExoPlayerModule_ProvideExoPlayerEventLoggerFactory.create(builder.exoPlayerModule, provideDefaultTrackSelectorProvider));

    // Download chain: context to directory to content directory to cache, then to the data source
    // factories and downloader helper, and finally, with the action file, to the download manager.
    this.getDownloadDirectoryProvider = DoubleCheck.provider(ExoPlayerModule_GetDownloadDirectoryFactory.create(builder.exoPlayerModule, provideContextProvider));

    this.downloadContentDirectoryProvider = ExoPlayerModule_DownloadContentDirectoryFactory.create(builder.exoPlayerModule, getDownloadDirectoryProvider);

    this.provideDownloadCacheProvider = DoubleCheck.provider(ExoPlayerModule_ProvideDownloadCacheFactory.create(builder.exoPlayerModule, downloadContentDirectoryProvider));

    this.provideUserAgentProvider = DoubleCheck.provider(SSPlayerModule_ProvideUserAgentFactory.create(builder.playerModule, provideContextProvider));

    this.provideHttpDataSourceFactoryProvider = DoubleCheck.provider(ExoPlayerModule_ProvideHttpDataSourceFactoryFactory.create(builder.exoPlayerModule, provideUserAgentProvider, provideBandWidthMeterProvider));

    this.provideBanCacheDataSourceFactoryProvider = DoubleCheck.provider(ExoPlayerModule_ProvideBanCacheDataSourceFactory.create(builder.exoPlayerModule, provideDownloadCacheProvider, provideHttpDataSourceFactoryProvider));

    this.providesNoBanHttpDataSourceFactoryProvider = DoubleCheck.provider(ExoPlayerModule_ProvidesNoBanHttpDataSourceFactoryFactory.create(builder.exoPlayerModule, provideUserAgentProvider));

    this.provideNoBanCacheDataSourceFactoryProvider = DoubleCheck.provider(ExoPlayerModule_ProvideNoBanCacheDataSourceFactory.create(builder.exoPlayerModule, provideDownloadCacheProvider, providesNoBanHttpDataSourceFactoryProvider));

    this.provideDownloaderConstructorHelperProvider = DoubleCheck.provider(ExoPlayerModule_ProvideDownloaderConstructorHelperFactory.create(builder.exoPlayerModule, provideDownloadCacheProvider, providesNoBanHttpDataSourceFactoryProvider));

    this.downloadActionFileProvider = ExoPlayerModule_DownloadActionFileFactory.create(builder.exoPlayerModule, getDownloadDirectoryProvider);

    this.provideDownloadManagerProvider = DoubleCheck.provider(ExoPlayerModule_ProvideDownloadManagerFactory.create(builder.exoPlayerModule, provideDownloaderConstructorHelperProvider, downloadActionFileProvider));

    this.playersManagersModule = builder.playersManagersModule;
  }

  /**
   * Every call builds a new ExoPlayerManager; the renderers factory, DRM session manager,
   * SimpleExoPlayer and DASH manifest parser come from direct create calls each time, and a null
   * from any of them but the DRM session manager (null without Widevine) or from
   * createExoPlayerManager throws NullPointerException with the message shown.
   */
  @Override
  public ExoPlayerManager getExoPlayerManager() {
    // The default track selector, load control and DRM callback are read more than once but come
    // from cached providers, so each read yields the same instance; the renderers factory is
    // created twice through direct calls, giving two separate instances per call.
    return Preconditions.checkNotNull(
        playersManagersModule.createExoPlayerManager(
            Preconditions.checkNotNull(
                ExoPlayerModule_ProvideSimpleExoPlayerFactory.create(
                exoPlayerModule,
                Preconditions.checkNotNull(
                    ExoPlayerModule_ProvideDefaultRenderersFactoryFactory.provideRenderersFactory(
                        exoPlayerModule, provideContextProvider.get()),
                    "Cannot return null from a non-@Nullable @Provides method"),
                provideDefaultTrackSelectorProvider.get(),
                provideDefaultLoadControlProvider.get(),
                ExoPlayerModule_ProvideDefaultDrmSessionManagerFactory.provideDefaultDrmSessionManager(
                    exoPlayerModule, provideWidevineMediaDrmCallbackProvider.get())),
                "Cannot return null from a non-@Nullable @Provides method"),
                provideWidevineMediaDrmCallbackProvider.get(),
                Preconditions.checkNotNull(
                        ExoPlayerModule_ProvideDashManifestParserFactory.provideDashManifestParser(
                        exoPlayerModule, provideWidevineMediaDrmCallbackProvider.get()),
                    "Cannot return null from a non-@Nullable @Provides method"),
                provideExoPlayerEventLoggerProvider.get(),
                provideBanCacheDataSourceFactoryProvider.get(),
                provideNoBanCacheDataSourceFactoryProvider.get(),
                provideDefaultTrackSelectorProvider.get(),
                provideDefaultLoadControlProvider.get(),
        Preconditions.checkNotNull(
                ExoPlayerModule_ProvideDefaultRenderersFactoryFactory.provideRenderersFactory(
                        exoPlayerModule, provideContextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method"), provideDownloadManagerProvider.get(), getDownloadDirectoryProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
  }

  public static final class Builder {
    /**
     * Only setPlayerModule is offered, so the other three modules are always the defaults that
     * build creates.
     */
    private SSPlayerModule playerModule;

    private ExoPlayerModule exoPlayerModule;

    private HttpModule httpModule;

    private PlayersManagersModule playersManagersModule;

    private Builder() {}

    public Builder setPlayerModule(SSPlayerModule playerModule) {
      // Null is rejected at once with NullPointerException; if this setter is never called, build
      // throws IllegalStateException naming SSPlayerModule.
      this.playerModule = Preconditions.checkNotNull(playerModule);
      return this;
    }

    public SSPlayersManagersProvider build() {
      if (playerModule == null) {
        throw new IllegalStateException(
            SSPlayerModule.class.getCanonicalName() + " must be set");
      }
      if (exoPlayerModule == null) {
        this.exoPlayerModule = new ExoPlayerModule();
      }
      if (httpModule == null) {
        this.httpModule = new HttpModule();
      }
      if (playersManagersModule == null) {
        this.playersManagersModule = new PlayersManagersModule();
      }
      // Each build call yields a separate component with its own cached instances.
      return new DaggerSSPlayersManagersProvider(this);
    }
  }
}
