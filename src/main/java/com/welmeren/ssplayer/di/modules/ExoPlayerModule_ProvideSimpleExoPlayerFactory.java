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

/**
 * Factory for the SimpleExoPlayer. get() passes the renderers factory, track selector, load
 * control and DRM session manager to createExoPlayer in that order.
 */
public final class ExoPlayerModule_ProvideSimpleExoPlayerFactory implements Factory<SimpleExoPlayer> {
  private ExoPlayerModule module;

  private Provider<DefaultRenderersFactory> renderersFactoryProvider;

  private Provider<DefaultTrackSelector> trackSelectorProvider;

  private Provider<LoadControl> loadControlProvider;

  private Provider<DefaultDrmSessionManager<FrameworkMediaCrypto>> drmSessionManagerProvider;

  @Override
  public SimpleExoPlayer get() {
    // A null player from the module fails here rather than at the injection site.
    return Preconditions.checkNotNull(
        module.createExoPlayer(
            renderersFactoryProvider.get(),
            trackSelectorProvider.get(),
            loadControlProvider.get(),
            drmSessionManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * This static variant skips both the providers and the null check, so whatever createExoPlayer
   * returns is handed straight back.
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
