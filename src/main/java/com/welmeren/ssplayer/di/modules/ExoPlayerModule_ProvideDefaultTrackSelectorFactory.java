/*
 * Dagger factory for the DefaultTrackSelector given to the player. get() takes a
 * TrackSelection.Factory from its provider and wraps it in a new selector through the module.
 */
package com.welmeren.ssplayer.di.modules;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExoPlayerModule_ProvideDefaultTrackSelectorFactory
    implements Factory<DefaultTrackSelector> {
  private final ExoPlayerModule module;

  /**
   * The selector delegates the choice of track within each group to whatever selection factory
   * this provider supplies.
   */
  private final Provider<TrackSelection.Factory> trackSelectionFactoryProvider;

  public ExoPlayerModule_ProvideDefaultTrackSelectorFactory(
      ExoPlayerModule module, Provider<TrackSelection.Factory> trackSelectionFactoryProvider) {
    this.module = module;
    this.trackSelectionFactoryProvider = trackSelectionFactoryProvider;
  }

  @Override
  public DefaultTrackSelector get() {
    // Each get() makes a new selector, distinct from the one
    // ExoPlayerModule_ProvideMappingTrackSelectorFactory builds. A null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.createTrackSelector(trackSelectionFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DefaultTrackSelector> create(
      ExoPlayerModule module, Provider<TrackSelection.Factory> trackSelectionFactoryProvider) {
    return new ExoPlayerModule_ProvideDefaultTrackSelectorFactory(
        module, trackSelectionFactoryProvider);
  }
}
