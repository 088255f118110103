/*
 * Robolectric tests of video and audio playback against two local stubs: one serves the catalogue
 * API and one serves ads. Both servers are shared by the class. Before each test the start-up URL
 * is pointed at the API stub and the ad SDK is set up for the new application with the ad stub.
 * startUpAndGetShow picks a country, runs start-up and loads a show from the repository. play
 * opens the player screen for that show, and player reads the ExoPlayer instance from its
 * PlayerView, which stays null until playback is set up. The tests cover a free stream, an ad
 * shown before the stream, an ad server that never answers, a refused stream, and the radio
 * service driven through its media session.
 */
package com.welmeren.presentation;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.media.session.MediaSession;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.brarevio.AdSdkTest;
import com.brarevio.internal.DefaultSPXContext;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.littledot.timeline.R;
import com.welmeren.HandsetApp;
import com.welmeren.common.SSApplication;
import com.welmeren.common.data.mappers.enums.FreeTag;
import com.welmeren.common.data.mappers.enums.TileType;
import com.welmeren.common.di.component.AppComponent;
import com.welmeren.common.presentation.models.ShowUiModel;
import com.welmeren.presentation.player.ExoPlayerActivity;
import com.welmeren.presentation.player.ExoPlayerFragmentViewModel;
import com.welmeren.services.RadioService;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import server.AdServer;
import server.ApiServer;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Looping.idleUntil;

@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {

    private static StubServer api;
    private static StubServer ads;

    @BeforeClass
    public static void startServers() throws Exception {
        api = new StubServer(ApiServer.class, "stubs/server/catalogue.json");
        // The ad stub is built without a catalogue resource, unlike the API stub.
        ads = new StubServer(AdServer.class);
    }

    @AfterClass
    public static void stopServers() throws Exception {
        api.close();
        ads.close();
    }

    @Before
    public void pointAtServers() throws Exception {
        System.setProperty(HandsetApp.STARTUP_URL_SETTING, api.base + "/startup.json");
        // Runs before every test, so each test's new application gets an ad SDK that talks to the
        // ad stub.
        AdSdkTest.initializeFor(RuntimeEnvironment.getApplication(), ads);
    }

    private static AppComponent graph() {
        return SSApplication.getAppComponent(RuntimeEnvironment.getApplication());
    }

    private static ShowUiModel startUpAndGetShow(String country, String id) throws Exception {
        // The country has to be posted before StartUp.run, because start-up reads it; GB plays at
        // once, while US inserts an ad first.
        api.post("/control/country?code=" + country);
        StartUp.run();
        // blockingFirst loads the show synchronously, as a VOD tile, before any screen exists.
        return graph().getShowRepository().getShow(id, TileType.VOD).blockingFirst();
    }

    private static ExoPlayerActivity play(ShowUiModel show) {
        Intent intent = ExoPlayerActivity.createIntent(RuntimeEnvironment.getApplication(), show);
        return Robolectric.buildActivity(ExoPlayerActivity.class, intent).setup().get();
    }

    private static SimpleExoPlayer player(ExoPlayerActivity activity) {
        // Returns null until the screen has created a player, so callers check for null before
        // using the result.
        return (SimpleExoPlayer) ((PlayerView) activity.findViewById(R.id.exoPlayerView)).getPlayer();
    }

    @Test
    public void freeShowPlaysItsStreamAtOnce() throws Exception {
        ExoPlayerActivity activity = play(startUpAndGetShow("GB", "s1"));
        // Both conditions are polled because the player is created asynchronously and only then
        // reaches READY.
        idleUntil(() -> player(activity) != null && player(activity).getPlaybackState() == Player.STATE_READY);

        // The stream URI is built from the API stub's base, the show id and kind=vod.
        assertEquals(api.base + "/media/s1/manifest.mpd?kind=vod", player(activity).getMediaSource().getUri().toString());
        assertTrue(player(activity).getPlayWhenReady());
        idleUntil(() -> activity.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        // An empty overlay means no ad view was added for the GB show.
        assertEquals(0, ((PlayerView) activity.findViewById(R.id.exoPlayerView)).getOverlayFrameLayout().getChildCount());
    }

    @Test
    public void adPlaysFirstInAnAdCountryThenTheStream() throws Exception {
        ExoPlayerActivity activity = play(startUpAndGetShow("US", "s1"));
        ViewGroup overlay = ((PlayerView) activity.findViewById(R.id.exoPlayerView)).getOverlayFrameLayout();
        // In the US the ad view appears in the overlay before any player exists, which the null
        // check below confirms.
        idleUntil(() -> overlay.getChildCount() > 0);
        assertNull(player(activity));
        VideoView video = findVideo((ViewGroup) overlay.getChildAt(0));

        // The VideoView never finishes on its own here, so its completion listener is called
        // directly to end the ad and let the stream start.
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        idleUntil(() -> player(activity) != null && player(activity).getPlaybackState() == Player.STATE_READY);

        assertEquals(0, overlay.getChildCount());
        // awaitRequest gives back the ad request line; the URL-encoded app[bundle] parameter
        // carries the package name.
        assertTrue(ads.awaitRequest("/vast/2.0/timeline-20?").contains("app%5Bbundle%5D=com.littledot.timeline"));
        // Waits for the completion beacon the ad sends once it has played through.
        ads.awaitRequest("/beacon/complete?channel=timeline-20");
        idleUntil(() -> activity.findViewById(R.id.progressBar).getVisibility() == View.GONE);
    }

    @Test
    public void silentAdServerStillLetsTheStreamPlay() throws Exception {
        ShowUiModel show = startUpAndGetShow("US", "s1");
        // Port 0 picks a free loopback port. The socket is never accepted from, so the ad request
        // gets no answer, and closing it at the end of the block frees the port.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // Replaces the ad search URL in the ad SDK's preferences. commit writes it
            // synchronously, so it is in place before the player screen is built.
            RuntimeEnvironment.getApplication().getSharedPreferences(DefaultSPXContext.PREFERENCES_NAME, 0).edit()
                    .putString("spot_market_request.vast_search_url", "https://127.0.0.1:" + silent.getLocalPort())
                    .commit();
            ExoPlayerActivity activity = play(show);
            // Passing means the player still reaches READY even though the ad request never gets
            // an answer.
            idleUntil(() -> player(activity) != null && player(activity).getPlaybackState() == Player.STATE_READY);
        }
    }

    /**
     * Looks only at the direct children of the group and fails the test if none of them is a
     * VideoView.
     */
    private static VideoView findVideo(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof VideoView) {
                return (VideoView) group.getChildAt(i);
            }
        }
        throw new AssertionError("no video view");
    }

    /** A show the catalogue no longer has, so its stream is refused. */
    private static ShowUiModel withdrawn(ShowUiModel known) {
        // Copies the image and analytics from a real show but gives it an id the stub does not
        // know, so its stream request is refused; the test below expects a 403.
        return ShowUiModel.builder().setId("withdrawn").setTitle("Withdrawn").setDescription("")
                .setImageUrl(known.imageUrl()).setThumbnailUrl("").setBannerUrl("").setRating("").setGenre("")
                .setDuration(60).setYear("").setSlug("").setAnalytics(known.analytics()).setTileType(TileType.VOD)
                .setFreeTag(FreeTag.FREE).setSections(new ArrayList<>()).build();
    }

    @Test
    public void refusedStreamPublishesNoPlayerAndEndsInErrors() throws Exception {
        ExoPlayerActivity activity = play(withdrawn(startUpAndGetShow("GB", "s1")));
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // ViewModelProviders.of(fragment) returns the same view model instance the fragment uses,
        // so its error stream can be observed from here.
        ExoPlayerFragmentViewModel viewModel = ViewModelProviders.of(fragment).get(ExoPlayerFragmentViewModel.class);
        idleUntil(() -> viewModel.getErrors().getValue() != null);

        // The failure message prints the whole error, and the check only requires that its message
        // contains 403.
        assertTrue(String.valueOf(viewModel.getErrors().getValue()), viewModel.getErrors().getValue().getMessage().contains("403"));
        assertNull(player(activity));
    }

    /** A transport control as the system hands it to the service's media session. */
    private static void transport(RadioService service, String action) throws Exception {
        // mediaSession is a private field, so it is read by reflection to reach the framework
        // session under the compat wrapper.
        Field field = RadioService.class.getDeclaredField("mediaSession");
        field.setAccessible(true);
        MediaSession session = (MediaSession) ((MediaSessionCompat) field.get(service)).getMediaSession();
        // mCbStub is the framework session's private callback stub. Calling one of its methods by
        // name, with a caller name and two zero ints, enters the same path a system transport
        // control takes.
        Field stub = MediaSession.class.getDeclaredField("mCbStub");
        stub.setAccessible(true);
        Object callbacks = stub.get(session);
        callbacks.getClass().getMethod(action, String.class, int.class, int.class).invoke(callbacks, "system", 0, 0);
        // The session callback is posted to the main looper, so the looper is drained before the
        // caller checks the result.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void radioServicePlaysPausesAndStopsFromItsMediaSession() throws Exception {
        ShowUiModel radio = startUpAndGetShow("GB", "a1");
        Intent start = RadioService.createIntent(RuntimeEnvironment.getApplication())
                .setAction(RadioService.START_SERVICE).putExtra("VOD", radio).putExtra("CURRENT_POSITION", 5000L);
        // Starts the service with START_SERVICE, the show and a start position of 5000 ms;
        // startCommand passes flags 0 and start id 1.
        RadioService service = Robolectric.buildService(RadioService.class, start).create().startCommand(0, 1).get();
        // Playback and the foreground notification both appear asynchronously, so the test waits
        // for both.
        idleUntil(() -> service.isPlaying() && shadowOf(service).getLastForegroundNotification() != null);
        // Playback resumes from the position in the intent, so it is at least 5000 ms.
        assertTrue(service.getPosition() >= 5000L);
        // The intent saved in the notification's content PendingIntent is the one that would open
        // the player screen.
        Intent opens = shadowOf(shadowOf(service).getLastForegroundNotification().contentIntent).getSavedIntent();
        assertEquals(ExoPlayerActivity.class.getName(), opens.getComponent().getClassName());

        transport(service, "onPause");
        assertFalse(service.isPlaying());
        // After pause the posted notification no longer has the ongoing flag, so it can be
        // dismissed.
        Notification paused = shadowOf(service.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals(0, paused.flags & Notification.FLAG_ONGOING_EVENT);
        transport(service, "onPlay");
        assertTrue(service.isPlaying());

        // the notification opens the player screen, which takes the show back, then hands it on afresh
        ActivityController<ExoPlayerActivity> screen = Robolectric.buildActivity(ExoPlayerActivity.class, opens).setup();
        Application app = RuntimeEnvironment.getApplication();
        // Opening the player screen with the notification's intent stops the radio service, which
        // is recorded as the next stopped service.
        assertEquals(RadioService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        idleUntil(() -> screen.get().findViewById(R.id.progressBar).getVisibility() == View.GONE);
        // Pausing and stopping the screen starts the service again; that start intent is taken
        // from the application and used to build a new service.
        screen.pause().stop();
        RadioService again = Robolectric.buildService(RadioService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1).get();
        idleUntil(() -> shadowOf(again).getLastForegroundNotification() != null);
        assertTrue(again.isPlaying());
        // A stop from the media session makes the service stop itself.
        transport(again, "onStop");
        assertTrue(shadowOf(again).isStoppedBySelf());
    }

    @Test
    public void radioServiceStopsOnARefusedStreamAndAsksAgainNextTime() throws Exception {
        ShowUiModel show = withdrawn(startUpAndGetShow("GB", "a1"));
        Intent start = RadioService.createIntent(RuntimeEnvironment.getApplication())
                .setAction(RadioService.START_SERVICE).putExtra("VOD", show);
        RadioService service = Robolectric.buildService(RadioService.class, start).create().startCommand(0, 1).get();
        // For a refused stream the service stops itself, and it has still posted its foreground
        // notification first.
        idleUntil(() -> shadowOf(service).isStoppedBySelf());
        assertTrue(shadowOf(service).getLastForegroundNotification() != null);

        // Counts the stub's requests for VOD streams. The count is taken after the failure so the
        // check below can tell whether a new request was sent.
        Callable<Long> streamRequests = () -> api.requests().stream().filter(r -> r.startsWith("/stream/vod")).count();
        long asked = streamRequests.call();
        service.playShow(show, 0);
        // A later playShow for the same show sends a new stream request, so the refusal is not
        // remembered.
        idleUntil(() -> streamRequests.call() > asked);
    }
}
