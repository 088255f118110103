/*
 * Checks the ExoPlayerManager that SSPlayers provides for the Robolectric application. It tests
 * that play picks the media source from the URI's extension and reaches READY, and that start,
 * pause and release drive the player and reset its state. It also tests that play with no URI
 * needs initDownloadManager first, and then takes its URI and stream keys from the DownloadAction
 * the listener maps to the given id.
 */
package com.welmeren.ssplayer;

import android.net.Uri;
import android.os.Looper;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.offline.DownloadAction;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.FilteringManifestParser;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.offline.DashDownloadAction;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.welmeren.ssplayer.managers.exoplayer.ExoPlayerManager;
import com.welmeren.ssplayer.managers.exoplayer.SSDownloadManagerListener;
import com.welmeren.ssplayer.managers.exoplayer.drm.DRMDashManifestParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExoPlayerManagerTest {

    /**
     * Built anew for every test, since JUnit 4 creates one test instance per test method.
     */
    private final ExoPlayerManager manager =
            SSPlayers.create().getManagersProvider(RuntimeEnvironment.getApplication()).getExoPlayerManager();

    @Test
    public void playsEachStreamTypeThroughItsSourceUntilReady() {
        // Each row pairs a URI with the expected source class: .mpd gives DASH, .m3u8 HLS, .ism
        // SmoothStreaming, and another extension such as .mp4 the extractor source.
        Object[][] cases = {
                {"https://cdn.test/show/manifest.mpd", DashMediaSource.class},
                {"https://cdn.test/show/index.m3u8", HlsMediaSource.class},
                {"https://cdn.test/show/video.ism", SsMediaSource.class},
                {"https://cdn.test/show/video.mp4", ExtractorMediaSource.class}};
        for (Object[] c : cases) {
            SimpleExoPlayer player = manager.play("id", Uri.parse((String) c[0]));
            // Advances the main looper's clock by BUFFERING_MS so the player can finish buffering;
            // without it the READY check below would see an earlier state.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SimpleExoPlayer.BUFFERING_MS));

            assertEquals(c[1], player.getMediaSource().getClass());
            assertEquals(Uri.parse((String) c[0]), player.getMediaSource().getUri());
            assertEquals(Player.STATE_READY, player.getPlaybackState());
        }
        // A DASH source's manifest goes through a filtering parser that wraps the DRM-aware DASH
        // parser, read here through their fields.
        DashMediaSource dash = (DashMediaSource) manager.play("id", Uri.parse("https://cdn.test/a.mpd")).getMediaSource();
        assertTrue(((FilteringManifestParser<?>) dash.manifestParser).parser instanceof DRMDashManifestParser);
    }

    @Test
    public void startPauseAndReleaseActOnThePlayer() {
        SimpleExoPlayer player = manager.play("id", Uri.parse("https://cdn.test/video.mp4"));

        manager.start();
        assertTrue(manager.isPlaying());
        manager.pause();
        assertFalse(manager.isPlaying());
        // After release the manager holds no player, the player it handed out is back to IDLE, and
        // the text renderer index is reset to -1.
        manager.release();
        assertNull(manager.getPlayer());
        assertEquals(Player.STATE_IDLE, player.getPlaybackState());
        assertEquals(-1, manager.getTextRendererIndex());
    }

    @Test
    public void playsDownloadedContentFromTheHandedInAction() {
        // Offline play before initDownloadManager must throw; fail() raises an AssertionError,
        // which the RuntimeException catch does not swallow, so a missing exception still fails
        // the test.
        try {
            manager.play("offline-id", null);
            fail();
        } catch (RuntimeException e) {
            assertEquals("initDownloadManager method need to be called before using the library", e.getMessage());
        }
        // The listener's map ties the content id to one DASH action with a local file URI and a
        // single stream key, the values play should pass on.
        HashMap<String, DownloadAction> actions = new HashMap<>();
        actions.put("offline-id", new DashDownloadAction(Uri.parse("file:///downloads/show.mpd"), false, null,
                Arrays.asList("period0-audio")));
        // Only getDownloadActions matters here; the download manager callbacks are left empty.
        manager.initDownloadManager(new SSDownloadManagerListener() {
            public HashMap<String, DownloadAction> getDownloadActions() { return actions; }
            public void onInitialized(DownloadManager downloadManager) { }
            public void onIdle(DownloadManager downloadManager) { }
        });

        // A null URI makes the manager look up the action for offline-id, so the source takes its
        // URI from the action and its stream keys end up in the filtering parser.
        DashMediaSource source = (DashMediaSource) manager.play("offline-id", null).getMediaSource();

        assertEquals(Uri.parse("file:///downloads/show.mpd"), source.getUri());
        assertEquals(Arrays.asList("period0-audio"), ((FilteringManifestParser<?>) source.manifestParser).streamKeys);
    }
}
