/*
 * Dagger factory that turns a TrackSelection.Factory into a MappingTrackSelector through the
 * module's createMappingTrackSelector, which constructs a DefaultTrackSelector.
 */
package com.welmeren.ssplayer.di.modules;

import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExoPlayerModule_ProvideMappingTrackSelectorFactory
    implements Factory<MappingTrackSelector> {
  private final ExoPlayerModule module;

  /**
   * The selection factory supplied here determines how the selector picks among tracks within each
   * group.
   */
  private final Provider<TrackSelection.Factory> trackSelectionFactoryProvider;

  public ExoPlayerModule_ProvideMappingTrackSelectorFactory(
      ExoPlayerModule module, Provider<TrackSelection.Factory> trackSelectionFactoryProvider) {
    this.module = module;
    this.trackSelectionFactoryProvider = trackSelectionFactoryProvider;
  }

  @Override
  public MappingTrackSelector get() {
    // Each get() makes a fresh selector, separate from the DefaultTrackSelector made by
    // ExoPlayerModule_ProvideDefaultTrackSelectorFactory. A null result raises
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.createMappingTrackSelector(trackSelectionFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MappingTrackSelector> create(
      ExoPlayerModule module, Provider<TrackSelection.Factory> trackSelectionFactoryProvider) {
    return new ExoPlayerModule_ProvideMappingTrackSelectorFactory(
        module, trackSelectionFactoryProvider);
  }
}
