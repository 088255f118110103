/*
 * Dagger factory with no dependencies that returns the module's DefaultBandwidthMeter and throws
 * NullPointerException on null.
 */
package com.welmeren.ssplayer.di.modules;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExoPlayerModule_ProvideBandWidthMeterFactory
    implements Factory<DefaultBandwidthMeter> {
  private final ExoPlayerModule module;

  public ExoPlayerModule_ProvideBandWidthMeterFactory(ExoPlayerModule module) {
    this.module = module;
  }

  @Override
  public DefaultBandwidthMeter get() {
    // Each get() creates a separate meter, so consumers share one estimate only when they are
    // handed the same instance.
    return Preconditions.checkNotNull(module.createBandwidthMeter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DefaultBandwidthMeter> create(ExoPlayerModule module) {
    return new ExoPlayerModule_ProvideBandWidthMeterFactory(module);
  }
}
