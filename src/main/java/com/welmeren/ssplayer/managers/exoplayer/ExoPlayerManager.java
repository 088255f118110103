/*
 * Drives a single SimpleExoPlayer: it turns a content id and an optional URI into a prepared media
 * source. When the URI is null, the stored download action for that id supplies it, which needs
 * initDownloadManager to have been called first. play sets the URI, rebuilds the player after
 * release, applies an optional DRM key and logger, and then prepares a DASH, SmoothStreaming, HLS
 * or progressive source, chosen from the URI's last path segment. start, pause and isPlaying need
 * a live player, so they need a play call with no release after it.
 */
package com.welmeren.ssplayer.managers.exoplayer;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.offline.DownloadAction;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.FilteringManifestParser;
import com.google.android.exoplayer2.offline.ProgressiveDownloadAction;
import com.google.android.exoplayer2.offline.SegmentDownloadAction;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.dash.offline.DashDownloadAction;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.hls.offline.HlsDownloadAction;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParser;
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.manifest.SsManifestParser;
import com.google.android.exoplayer2.source.smoothstreaming.offline.SsDownloadAction;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.welmeren.ssplayer.managers.exoplayer.drm.DRMDashManifestParser;
import com.welmeren.ssplayer.managers.exoplayer.drm.WVMediaDrmCallback;
import com.welmeren.ssplayer.utils.ExoPlayerEventLogger;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class ExoPlayerManager {

    /**
     * Deserializers for the four download action types (DASH, HLS, SmoothStreaming and
     * progressive), so that stored actions of those kinds can be read back.
     */
    public static final DownloadAction.Deserializer[] DESERIALIZERS =
            new DownloadAction.Deserializer[]{
                    DashDownloadAction.DESERIALIZER,
                    HlsDownloadAction.DESERIALIZER,
                    SsDownloadAction.DESERIALIZER,
                    ProgressiveDownloadAction.DESERIALIZER
            };

    private final DefaultRenderersFactory renderersFactory;
    private final DefaultTrackSelector trackSelector;
    private final LoadControl loadControl;
    private final DownloadManager downloadManager;
    private final File downloadDirectory;
    /**
     * Set only by initDownloadManager. While it is null, play with a null URI throws.
     */
    private SSDownloadManagerListener downloadManagerListener;
    /**
     * play overwrites this on every call, so a URI from an earlier title is never reused.
     */
    private Uri uri;
    private final ExoPlayerEventLogger eventLogger;
    /**
     * Used only to load DASH and SmoothStreaming manifests; their segments go through
     * primaryCacheFactory.
     */
    private final CacheDataSourceFactory secondaryCacheFactory;
    private final CacheDataSourceFactory primaryCacheFactory;
    private final WVMediaDrmCallback drmCallback;
    private final DRMDashManifestParser drmManifestParser;
    /**
     * Not final, because release clears it and play builds a replacement.
     */
    private SimpleExoPlayer player;


    public ExoPlayerManager(SimpleExoPlayer exoPlayer, WVMediaDrmCallback drmCallback,
                            DRMDashManifestParser manifestParser, ExoPlayerEventLogger eventLogger,
                            CacheDataSourceFactory primaryCacheFactory,
                            CacheDataSourceFactory secondaryCacheFactory,
                            DefaultTrackSelector trackSelector,
                            LoadControl loadControl,
                            DefaultRenderersFactory renderersFactory,
                            DownloadManager downloadManager,
                            File downloadDirectory) {
        this.drmCallback = drmCallback;
        this.drmManifestParser = manifestParser;
        this.eventLogger = eventLogger;
        this.primaryCacheFactory = primaryCacheFactory;
        this.secondaryCacheFactory = secondaryCacheFactory;
        this.trackSelector = trackSelector;
        this.loadControl = loadControl;
        this.renderersFactory = renderersFactory;
        this.player = exoPlayer;
        this.downloadManager = downloadManager;
        this.downloadDirectory = downloadDirectory;
    }

    /**
     * The type comes from the file name: for example, a last segment of "video.mpd" gives
     * C.TYPE_DASH and "index.m3u8" gives C.TYPE_HLS. Names that are not recognised fall to
     * TYPE_OTHER and play as a progressive stream.
     */
    private MediaSource buildMediaSource(String contentId) {

        resolveUri(contentId);

        int type = Util.inferContentType(uri.getLastPathSegment());
        switch (type) {
            case C.TYPE_DASH:
                // Segments load through primaryCacheFactory via the chunk source, and the manifest
                // through secondaryCacheFactory. A live delay of -1 is ExoPlayer's value for
                // preferring the delay the manifest suggests.
                return new DashMediaSource.Factory(
                        new DefaultDashChunkSource.Factory(primaryCacheFactory),
                        secondaryCacheFactory)
                        .setMinLoadableRetryCount(3)
                        .setLivePresentationDelayMs(-1L)
                        .setManifestParser(new FilteringManifestParser(drmManifestParser, getStreamKeys(contentId)))

                        .createMediaSource(uri);
            case C.TYPE_SS:
                // Uses the same split as DASH: segments through the primary cache, the manifest
                // through the secondary cache.
                return new SsMediaSource.Factory(
                        new DefaultSsChunkSource.Factory(primaryCacheFactory), secondaryCacheFactory)
                        .setManifestParser(new FilteringManifestParser(new SsManifestParser(), getStreamKeys(contentId)))
                        .createMediaSource(uri);
            case C.TYPE_HLS:
                // HLS reads both playlists and segments through primaryCacheFactory.
                return new HlsMediaSource.Factory(primaryCacheFactory)
                        .setPlaylistParser(new FilteringManifestParser(new HlsPlaylistParser(), getStreamKeys(contentId)))
                        .createMediaSource(uri);
            case C.TYPE_OTHER:
                // There is no manifest, so stream keys do not apply; the whole file is read
                // through the primary cache.
                return new ExtractorMediaSource.Factory(primaryCacheFactory).createMediaSource(uri);
            default:
                throw new IllegalStateException("Unsupported type: " + type);
        }
    }

    /**
     * Acts only when uri is null. For example, play("movie1", null) takes the URI from the stored
     * action for "movie1". If there is no such action it throws IllegalArgumentException, and
     * before initDownloadManager it throws RuntimeException.
     */
    private void resolveUri(String contentId) {
        if (uri == null) {
            if (downloadManagerListener == null) {
                throw new RuntimeException("initDownloadManager method need to be called before using the library");
            }
            DownloadAction downloadAction = downloadManagerListener.getDownloadActions().get(contentId);
            if (downloadAction == null) {
                throw new IllegalArgumentException("Uri cannot be null, unless content is available offline");
            }
            uri = downloadAction.uri;
        }
    }

    /**
     * Gives the stream keys of a segmented download so that FilteringManifestParser keeps only the
     * downloaded streams. A missing listener, a missing action or a progressive action gives an
     * empty list, which leaves the manifest unfiltered.
     */
    private List<?> getStreamKeys(String contentId) {
        if (downloadManagerListener != null) {
            HashMap<String, DownloadAction> downloadActions = downloadManagerListener.getDownloadActions();
            if (downloadActions != null && downloadActions.containsKey(contentId)) {
                DownloadAction action = downloadActions.get(contentId);
                if (action instanceof SegmentDownloadAction) {
                    return ((SegmentDownloadAction) action).keys;
                }
            }
        }
        return Collections.emptyList();
    }

    /**
     * Hands in the listener that knows the stored download actions, and starts the download
     * manager with it.
     */
    public void initDownloadManager(SSDownloadManagerListener listener) {
        // The listener is stored and attached before startDownloads, so it sees the downloads from
        // the start and resolveUri can use it.
        downloadManagerListener = listener;
        downloadManager.addListener(listener);
        downloadManager.startDownloads();
    }

    private boolean isValidKey(String key) {
        return key != null;
    }

    public SimpleExoPlayer play(String contentId, Uri uri) {

        return play(contentId, uri, null, false);
    }

    public SimpleExoPlayer play(String contentId, Uri uri, String key, boolean shouldPrintLogs) {


        // A null here makes resolveUri fall back to the offline lookup.
        this.uri = uri;

        resolveUri(contentId);

        // player is null after release, so a new one is built from the stored renderers factory,
        // track selector and load control.
        if (player == null) {
            player = ExoPlayerFactory.newSimpleInstance(renderersFactory, trackSelector, loadControl);
        }

        // register the DRM key
        if (isValidKey(key)) {
            // Set before prepare, so the callback holds this key before the new source loads. A
            // null key leaves any earlier key in place.
            drmCallback.setKey(key);
        }

        if (shouldPrintLogs) {
            // Logging is opted into per call; passing false does not detach a logger added
            // earlier.
            player.addListener(eventLogger);
        }

        // buildMediaSource can throw for an unsupported type after the key and the logger have
        // already been applied.
        player.prepare(buildMediaSource(contentId));

        return player;

    }

    /**
     * Same as the four-argument play with no DRM key.
     */
    public SimpleExoPlayer play(String contentId, Uri uri, boolean shouldPrintLogs) {

        return play(contentId, uri, null, shouldPrintLogs);
    }

    /**
     * Afterwards getPlayer returns null, and start, pause and isPlaying dereference player without
     * a check until play runs again.
     */
    public void release() {
        if (player != null) {
            player.release();
        }
        player = null;
    }

    public void start() {
        player.setPlayWhenReady(true);
    }

    public void pause() {
        player.setPlayWhenReady(false);
    }

    /**
     * Reports the play-when-ready flag set by start and pause, which can be true while the player
     * is still buffering.
     */
    public boolean isPlaying() {
        return player.getPlayWhenReady();
    }

    public SimpleExoPlayer getPlayer() {
        return this.player;
    }

    /**
     * Returns the first renderer that has at least one track group and reports C.TRACK_TYPE_TEXT.
     * Gives C.INDEX_UNSET when tracks are not mapped yet or no renderer matches.
     */
    public int getTextRendererIndex() {
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        if (mappedTrackInfo != null) {
            // Indices follow the renderer order, so the first text renderer that has tracks wins;
            // player must be non-null here.
            for (int rendererIndex = 0; rendererIndex < mappedTrackInfo.getRendererCount(); rendererIndex++) {
                if (mappedTrackInfo.getTrackGroups(rendererIndex).length != 0
                        && player.getRendererType(rendererIndex) == C.TRACK_TYPE_TEXT) {
                    return rendererIndex;
                }
            }
        }
        return C.INDEX_UNSET;
    }

    public DefaultTrackSelector getTrackSelector() {
        return trackSelector;
    }
}
