/*
 * Builds a SimpleExoPlayer by passing a renderers factory, a track selector, a load control and a
 * DRM session manager, in that order, to the module's createExoPlayer. The instance path through
 * get resolves each dependency from its provider at call time and rejects a null player. The
 * static create path skips providers and the null check: it takes objects that are already built
 * and returns whatever the module gives back.
 */
package com.welmeren.ssplayer.di.modules;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExoPlayerModule_ProvideSimpleExoPlayerFactory implements Factory<SimpleExoPlayer> {
  private final ExoPlayerModule module;

  private final Provider<DefaultRenderersFactory> renderersFactoryProvider;

  private final Provider<DefaultTrackSelector> trackSelectorProvider;

  private final Provider<LoadControl> loadControlProvider;

  /**
   * DRM session manager typed to the platform MediaCrypto, matching the fourth parameter of
   * createExoPlayer.
   */
  private final Provider<DefaultDrmSessionManager<FrameworkMediaCrypto>> drmSessionManagerProvider;

  public ExoPlayerModule_ProvideSimpleExoPlayerFactory(ExoPlayerModule module,
      Provider<DefaultRenderersFactory> renderersFactoryProvider,
      Provider<DefaultTrackSelector> trackSelectorProvider, Provider<LoadControl> loadControlProvider,
      Provider<DefaultDrmSessionManager<FrameworkMediaCrypto>> drmSessionManagerProvider) {
    this.module = module;
    this.renderersFactoryProvider = renderersFactoryProvider;
    this.trackSelectorProvider = trackSelectorProvider;
    this.loadControlProvider = loadControlProvider;
    this.drmSessionManagerProvider = drmSessionManagerProvider;
  }

  @Override
  public SimpleExoPlayer get() {
    // The providers are queried in argument order on every call, so an unscoped provider gives
    // each new player its own selector, load control and session manager.
    return Preconditions.checkNotNull(
        module.createExoPlayer(
            renderersFactoryProvider.get(),
            trackSelectorProvider.get(),
            loadControlProvider.get(),
            drmSessionManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a player, not a factory, even though the parameter names end in Provider: the
   * arguments are plain instances and are used as given.
   */
  public static SimpleExoPlayer create(
      ExoPlayerModule instance,
      DefaultRenderersFactory renderersFactoryProvider,
      DefaultTrackSelector trackSelectorProvider,
      LoadControl loadControlProvider,
      DefaultDrmSessionManager<FrameworkMediaCrypto> drmSessionManagerProvider) {
    return instance.createExoPlayer(
            renderersFactoryProvider,
            trackSelectorProvider,
            loadControlProvider,
            drmSessionManagerProvider);
  }
}
