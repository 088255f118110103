/*
 * Dagger factory that, on each get(), asks trackSelectorProvider for a selector and passes it to
 * the module's createEventLogger, rejecting a null logger.
 */
package com.welmeren.ssplayer.di.modules;

import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.welmeren.ssplayer.utils.ExoPlayerEventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the event logger built from the track selector the player uses.
 */
public final class ExoPlayerModule_ProvideExoPlayerEventLoggerFactory
    implements Factory<ExoPlayerEventLogger> {
  private final ExoPlayerModule module;

  /**
   * The bounded wildcard accepts a provider of any MappingTrackSelector subtype, so a
   * Provider<DefaultTrackSelector> fits as well as a Provider<MappingTrackSelector>.
   */
  private final Provider<? extends MappingTrackSelector> trackSelectorProvider;

  public ExoPlayerModule_ProvideExoPlayerEventLoggerFactory(
      ExoPlayerModule module, Provider<? extends MappingTrackSelector> trackSelectorProvider) {
    this.module = module;
    this.trackSelectorProvider = trackSelectorProvider;
  }

  @Override
  public ExoPlayerEventLogger get() {
    // The logger reports track information only from the selector instance it receives here, so it
    // matches the player's only when both come from the same object.
    return Preconditions.checkNotNull(module.createEventLogger(trackSelectorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ExoPlayerEventLogger> create(
      ExoPlayerModule module, Provider<? extends MappingTrackSelector> trackSelectorProvider) {
    return new ExoPlayerModule_ProvideExoPlayerEventLoggerFactory(module, trackSelectorProvider);
  }
}
