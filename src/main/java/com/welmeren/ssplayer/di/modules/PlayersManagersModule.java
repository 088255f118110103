/*
 * Builds the ExoPlayerManager from its player, DRM, manifest-parsing, logging, cache,
 * track-selection, load-control, rendering and download dependencies. The two cache factories
 * share a type, so only their position tells them apart. Inside the manager the first serves media
 * segments, and the second serves DASH and SmoothStreaming manifests.
 */
package com.welmeren.ssplayer.di.modules;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.welmeren.ssplayer.managers.exoplayer.ExoPlayerManager;
import com.welmeren.ssplayer.managers.exoplayer.drm.DRMDashManifestParser;
import com.welmeren.ssplayer.managers.exoplayer.drm.WVMediaDrmCallback;
import com.welmeren.ssplayer.utils.ExoPlayerEventLogger;

import java.io.File;

public class PlayersManagersModule {


    /**
     * The argument order must match the ExoPlayerManager constructor. Swapping primaryCacheFactory
     * and secondaryCacheFactory would still compile but would send segment and manifest loads
     * through the other cache. The manager reuses the renderers factory, selector and load control
     * given here when it rebuilds the player after release.
     */
    public ExoPlayerManager createExoPlayerManager(SimpleExoPlayer exoPlayer,
                                            WVMediaDrmCallback drmCallback,
                                            DRMDashManifestParser manifestParser,
                                            ExoPlayerEventLogger eventLogger,
                                            CacheDataSourceFactory primaryCacheFactory,
                                            CacheDataSourceFactory secondaryCacheFactory,
                                            DefaultTrackSelector trackSelector,
                                            LoadControl loadControl,
                                            DefaultRenderersFactory renderersFactory,
                                            DownloadManager downloadManager,
                                            File downloadDirectory) {
        return new ExoPlayerManager(exoPlayer, drmCallback, manifestParser, eventLogger,
                primaryCacheFactory, secondaryCacheFactory, trackSelector, loadControl,
                renderersFactory, downloadManager, downloadDirectory
        );
    }

}
