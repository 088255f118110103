/*
 * Dagger factory for the adaptive TrackSelection.Factory. get() fetches a DefaultBandwidthMeter
 * from bandwidthMeterProvider and hands it to the module, so bitrate choices follow that meter's
 * estimate.
 */
package com.welmeren.ssplayer.di.modules;

import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExoPlayerModule_ProvideAdaptiveVideoTrackSelectionFactoryFactory
    implements Factory<TrackSelection.Factory> {
  private final ExoPlayerModule module;

  /**
   * Adaptation reflects real throughput only if this provider yields the same meter instance that
   * HTTP transfers report to.
   */
  private final Provider<DefaultBandwidthMeter> bandwidthMeterProvider;

  public ExoPlayerModule_ProvideAdaptiveVideoTrackSelectionFactoryFactory(
      ExoPlayerModule module, Provider<DefaultBandwidthMeter> bandwidthMeterProvider) {
    this.module = module;
    this.bandwidthMeterProvider = bandwidthMeterProvider;
  }

  @Override
  public TrackSelection.Factory get() {
    // A new selection factory is built on each get(), and a null result raises
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.createAdaptiveTrackSelectionFactory(bandwidthMeterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TrackSelection.Factory> create(
      ExoPlayerModule module, Provider<DefaultBandwidthMeter> bandwidthMeterProvider) {
    return new ExoPlayerModule_ProvideAdaptiveVideoTrackSelectionFactoryFactory(
        module, bandwidthMeterProvider);
  }
}
