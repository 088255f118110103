/*
 * Dagger factory for the HTTP data source factory, which is always the metered variant. get()
 * resolves a user-agent string and a DefaultBandwidthMeter and passes both to
 * createMeteredHttpDataSourceFactory.
 */
package com.welmeren.ssplayer.di.modules;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExoPlayerModule_ProvideHttpDataSourceFactoryFactory
    implements Factory<HttpDataSource.Factory> {
  private final ExoPlayerModule module;

  private final Provider<String> userAgentProvider;

  /**
   * Because this meter becomes the transfer listener, each HTTP read through the resulting factory
   * updates its bandwidth estimate.
   */
  private final Provider<DefaultBandwidthMeter> bandwidthMeterProvider;

  public ExoPlayerModule_ProvideHttpDataSourceFactoryFactory(
      ExoPlayerModule module,
      Provider<String> userAgentProvider,
      Provider<DefaultBandwidthMeter> bandwidthMeterProvider) {
    this.module = module;
    this.userAgentProvider = userAgentProvider;
    this.bandwidthMeterProvider = bandwidthMeterProvider;
  }

  @Override
  public HttpDataSource.Factory get() {
    // Providers run user agent first and then the meter. The unmetered createHttpDataSourceFactory
    // is never reached through this class, and a null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.createMeteredHttpDataSourceFactory(
            userAgentProvider.get(), bandwidthMeterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpDataSource.Factory> create(
      ExoPlayerModule module,
      Provider<String> userAgentProvider,
      Provider<DefaultBandwidthMeter> bandwidthMeterProvider) {
    return new ExoPlayerModule_ProvideHttpDataSourceFactoryFactory(
        module, userAgentProvider, bandwidthMeterProvider);
  }
}
