/*
 * Dagger factory with no inputs that returns the module's DefaultLoadControl and throws
 * NullPointerException on null.
 */
package com.welmeren.ssplayer.di.modules;

import com.google.android.exoplayer2.LoadControl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExoPlayerModule_ProvideDefaultLoadControlFactory implements Factory<LoadControl> {
  private final ExoPlayerModule module;

  public ExoPlayerModule_ProvideDefaultLoadControlFactory(ExoPlayerModule module) {
    this.module = module;
  }

  @Override
  public LoadControl get() {
    // Each get() yields a new load control with the library's default buffering settings.
    return Preconditions.checkNotNull(module.createLoadControl(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoadControl> create(ExoPlayerModule module) {
    return new ExoPlayerModule_ProvideDefaultLoadControlFactory(module);
  }
}
