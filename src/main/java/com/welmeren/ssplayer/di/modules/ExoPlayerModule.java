/*
 * Creates the playback objects (renderers, track selection, bandwidth meter, load control, DRM)
 * and the offline objects (on-disk cache, data-source factories, download manager). The parameters
 * set how the objects depend on each other. The bandwidth meter feeds the adaptive selection
 * factory and the metered HTTP factory, and the selection factory feeds a track selector. The
 * cache and an HTTP factory feed both the cache-backed data-source factory and the downloader
 * helper, and the download manager is built from that helper. The folder locations and the actions
 * file are derived from a base directory argument. The module holds no fields, so each call builds
 * a new object.
 */
package com.welmeren.ssplayer.di.modules;

import android.content.Context;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloaderConstructorHelper;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.FileDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.welmeren.ssplayer.managers.exoplayer.ExoPlayerManager;
import com.welmeren.ssplayer.managers.exoplayer.drm.DRMDashManifestParser;
import com.welmeren.ssplayer.managers.exoplayer.drm.WVMediaDrmCallback;
import com.welmeren.ssplayer.utils.ExoPlayerEventLogger;

import java.io.File;

import okhttp3.OkHttpClient;

/**
 * Builds the ExoPlayer playback and offline-download objects. Each method is wrapped by a matching
 * Dagger factory class in this package, and that class throws NullPointerException if the method
 * returns null, except for the DRM session manager, which is null on devices without Widevine.
 */
public class ExoPlayerModule {

   DefaultRenderersFactory createRenderersFactory(Context context) {
      return new DefaultRenderersFactory(context);
   }

   SimpleExoPlayer createExoPlayer(DefaultRenderersFactory renderersFactory,
         DefaultTrackSelector trackSelector, LoadControl loadControl,
         DefaultDrmSessionManager<FrameworkMediaCrypto> drmSessionManager) {
      // The DRM manager can be null on devices without Widevine, as createDrmSessionManager shows,
      // and it is passed on unchanged.
      return ExoPlayerFactory.newSimpleInstance(renderersFactory, trackSelector, loadControl,
            drmSessionManager);
   }

   DefaultDrmSessionManager<FrameworkMediaCrypto> createDrmSessionManager(
         WVMediaDrmCallback widevineDRMCallback) {
      try {
         // newWidevineInstance throws UnsupportedDrmException when the device lacks Widevine
         // support. The null second argument sends no optional key request parameters.
         return DefaultDrmSessionManager.newWidevineInstance(widevineDRMCallback, null);
      } catch (UnsupportedDrmException e) {
         // The failure is only printed, and control falls through to return null instead of
         // passing the exception on.
         e.printStackTrace();
      }
      return null;
   }

   /**
    * synchronized makes concurrent calls on this module run one at a time. It caches nothing, so
    * every call still builds a new DownloadManager over the given action file.
    */
   synchronized  DownloadManager createDownloadManager(
         DownloaderConstructorHelper downloaderConstructorHelper, File downloadActionFile) {
      // In the DownloadManager constructor, 2 is the maximum number of downloads run at once and 5
      // is the minimum retry count before a download fails. ExoPlayerManager.DESERIALIZERS lets
      // the manager read back actions saved in downloadActionFile.
      return new DownloadManager(downloaderConstructorHelper,
            2,
            5, downloadActionFile,
            ExoPlayerManager.DESERIALIZERS);
   }

   MappingTrackSelector createMappingTrackSelector(TrackSelection.Factory trackSelectionFactory) {
      // Returns a fresh DefaultTrackSelector typed as MappingTrackSelector. It is a separate
      // object from any selector built by createTrackSelector, even when both get the same
      // selection factory.
      return new DefaultTrackSelector(trackSelectionFactory);
   }

   TrackSelection.Factory createAdaptiveTrackSelectionFactory(
         DefaultBandwidthMeter meter) {
      // The adaptive factory chooses bitrates from this meter's estimate. It therefore adapts to
      // real throughput only if the same meter also observes transfers, as the metered HTTP
      // factory arranges.
      return new AdaptiveTrackSelection.Factory(meter);
   }

   DefaultBandwidthMeter createBandwidthMeter() {
      return new DefaultBandwidthMeter();
   }

   HttpDataSource.Factory createHttpDataSourceFactory(String userAgent) {
      // The null listener means reads through this factory are not reported to any bandwidth
      // meter.
      return new DefaultHttpDataSourceFactory(userAgent, null);
   }

   HttpDataSource.Factory createMeteredHttpDataSourceFactory(String userAgent,
         DefaultBandwidthMeter bandwidthMeter) {
      // The meter is registered as the transfer listener, so each HTTP read through this factory
      // updates its bandwidth estimate.
      return new DefaultHttpDataSourceFactory(userAgent, bandwidthMeter);
   }

   CacheDataSourceFactory createCacheDataSourceFactory(Cache downloadCache,
         HttpDataSource.Factory httpDataSourceFactory) {
      // Cached spans are read with FileDataSourceFactory and the rest with httpDataSourceFactory.
      // The null sink factory keeps the cache read-only. FLAG_IGNORE_CACHE_ON_ERROR falls back to
      // the network when a cache read fails. The final null means there is no event listener.
      return new CacheDataSourceFactory(downloadCache, httpDataSourceFactory,
            new FileDataSourceFactory(), null, CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR, null);
   }

   WVMediaDrmCallback createDrmCallback(OkHttpClient okHttpClient) {
      return new WVMediaDrmCallback(okHttpClient);
   }

   ExoPlayerEventLogger createEventLogger(MappingTrackSelector trackSelector) {
      // The logger sees only the selector passed in, and that selector need not be the
      // DefaultTrackSelector handed to the player.
      return new ExoPlayerEventLogger(trackSelector);
   }

   File createDownloadContentDirectory(File downloadDirectory) {
      // Example: for base directory D the result is D/downloads. Only a path is built, and no
      // folder is created here.
      return new File(downloadDirectory, "downloads");
   }

   LoadControl createLoadControl() {
      // DefaultLoadControl applies the library's default buffering thresholds.
      return new DefaultLoadControl();
   }

   DefaultTrackSelector createTrackSelector(TrackSelection.Factory adaptiveTrackSelectionFactory) {
      return new DefaultTrackSelector(adaptiveTrackSelectionFactory);
   }

   CacheDataSourceFactory createDataSourceFactoryWithCache(Cache downloadCache,
         HttpDataSource.Factory httpDataSourceFactory) {
      // Uses the same configuration as createCacheDataSourceFactory, so playback through it never
      // writes into the cache and recovers from cache read errors via HTTP.
      return new CacheDataSourceFactory(downloadCache, httpDataSourceFactory,
            new FileDataSourceFactory(), null, CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR, null);
   }

   DRMDashManifestParser createDashManifestParser(WVMediaDrmCallback drmCallback) {
      return new DRMDashManifestParser(drmCallback);
   }

   File getDownloadDirectory(Context context) {
      // getExternalFilesDir(null) returns null when shared storage is unavailable, for example
      // when it is unmounted. In that case the app's internal files directory is used instead.
      File downloadDirectory = context.getExternalFilesDir(null);
      if (downloadDirectory == null) {
         downloadDirectory = context.getFilesDir();
      }
      return downloadDirectory;
   }

   File createDownloadActionFile(File downloadDirectory) {
      // Example: for base directory D the result is D/actions. The file is neither created nor
      // read here.
      return new File(downloadDirectory, "actions");
   }

   DownloaderConstructorHelper createDownloaderConstructorHelper(Cache downloadCache,
         HttpDataSource.Factory httpDataSourceFactory) {
      // The helper pairs the download cache with the HTTP factory, so downloaders fetch over the
      // network and store into that cache.
      return new DownloaderConstructorHelper(downloadCache, httpDataSourceFactory);
   }

   /**
    * synchronized makes calls run one at a time but does not store the result, so each call opens
    * another SimpleCache over the directory.
    */
   synchronized Cache createDownloadCache(File downloadContentDirectory) {
      // NoOpCacheEvictor never evicts, so downloaded content stays in the cache until it is
      // removed explicitly.
      return new SimpleCache(downloadContentDirectory, new NoOpCacheEvictor());
   }
}
