/*
 * Runs the ad SDK under Robolectric against a StubServer shared by every test. It checks three
 * things: how VAST replies turn into SpotXAdGroups, that the SDK stores the settings it fetches,
 * and that presenting or skipping an ad sends the right beacon requests. Before each test,
 * initializeFor resets the SDK's static context and writes the server URLs into the SDK's own
 * preferences. load() then blocks on the ad future. Presentation tests attach an
 * InlinePresentationController to a FrameLayout and drive the VideoView it adds.
 */
package com.brarevio;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.brarevio.internal.DefaultSPXContext;
import com.brarevio.internal.vast.Ad;
import com.brarevio.internal.vast.MediaFile;
import com.brarevio.v3.SpotX;
import com.brarevio.v3.SpotXAd;
import com.brarevio.v3.SpotXAdGroup;
import com.brarevio.v3.view.InlinePresentationController;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import server.AdServer;
import server.StubServer;

import static server.Looping.idleUntil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdSdkTest {

    /**
     * Opened once for the class and closed in stopServer, so every test reads requests from the
     * same server log.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StubServer(AdServer.class);
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.close();
    }

    /**
     * Runs before every test, because each test gets a new application and the preferences have to
     * be written again.
     */
    @Before
    public void initialize() throws Exception {
        initializeFor(RuntimeEnvironment.getApplication(), server);
    }

    /**
     * Initialises the SDK for this test's application (Robolectric gives each test a new one, while
     * the SDK keeps the first), pointed at the stand-in ad server by the SDK's own preferences.
     */
    public static void initializeFor(Application app, StubServer adServer) throws Exception {
        Field context = SpotX.class.getDeclaredField("context");
        context.setAccessible(true);
        // Clearing the static field with a null receiver lets SpotX.initialize take the new
        // application instead of the one kept from an earlier test.
        context.set(null, null);
        // The URLs are written before initialize, and commit writes them synchronously.
        app.getSharedPreferences(DefaultSPXContext.PREFERENCES_NAME, 0).edit()
                .putString("spot_market_request.vast_search_url", adServer.base + "/vast/2.0")
                .putString("settings_loader.settings_url", adServer.base + "/settings/v1")
                .commit();
        SpotX.initialize(app);
    }

    private static SpotXAdGroup load(String channel) throws Exception {
        // The channel ends up in the search path, so "20" is requested as /vast/2.0/20?. The
        // caller waits at most 30 seconds for the group, and a timeout throws.
        return SpotX.newAdBuilder(channel).setParam("player_width", "640").loadAds().get(30, TimeUnit.SECONDS);
    }

    private static Ad vastAd(SpotXAd ad) {
        // Goes through the friend accessor to reach the parsed VAST ad that SpotXAd keeps
        // internally.
        return SpotXAd.getFriend(AdSdkTest.class).getVastAd(ad);
    }

    @Test
    public void loadsTheServedAdForAChannel() throws Exception {
        SpotXAdGroup group = load("20");

        assertEquals(1, group.ads.size());
        assertEquals(20.0, group.ads.get(0).duration, 0);
        // Media files are keyed by MIME type, and the served mp4 URL is built from the server base
        // and the channel.
        MediaFile media = vastAd(group.ads.get(0)).getFirstCreative().mediaFiles.get("video/mp4");
        assertEquals(server.base + "/media/20.mp4", media.url);
        String search = server.awaitRequest("/vast/2.0/20?");
        // The search query must carry the app bundle as an encoded app[bundle] parameter and must
        // keep the player_width set in load().
        assertTrue(search, search.contains("app%5Bbundle%5D=com.littledot.timeline"));
        assertTrue(search, search.contains("player_width=640"));
    }

    @Test
    public void resolvesAndMergesAWrapper() throws Exception {
        // The wrapper channel leads to a second search on /vast/2.0/25. The merged ad keeps both
        // levels' tracking, which gives two impressions and two complete trackers.
        SpotXAdGroup group = load("wrapper-25");

        assertEquals(1, group.ads.size());
        assertEquals(25.0, group.ads.get(0).duration, 0);
        Ad ad = vastAd(group.ads.get(0));
        assertEquals(2, ad.impressions.size());
        assertEquals(2, ad.getFirstCreative().trackingEvents.get("complete").size());
        server.awaitRequest("/vast/2.0/25");
    }

    @Test
    public void errorStatusOrNonXmlReplyGivesAnEmptyGroup() throws Exception {
        // An error status and a non-XML body both end as a group with no ads rather than a failure
        // of the future.
        assertTrue(load("fail").ads.isEmpty());
        assertTrue(load("text").ads.isEmpty());
    }

    @Test
    public void settingsEndInTheSdkPreferences() throws Exception {
        // Creating a builder is enough to start the settings download; the test polls until a
        // settings key appears in the preferences.
        SpotX.newAdBuilder("15");
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences(DefaultSPXContext.PREFERENCES_NAME, 0);
        idleUntil(() -> prefs.contains("analytics.base_url"));

        assertEquals(server.base + "/track", prefs.getString("analytics.base_url", null));
        assertEquals(1.0f, prefs.getFloat("feature_toggles.moat.probability", 0), 0);
    }

    @Test
    public void presentsAVideoAdToItsEndAndFiresItsBeacons() throws Exception {
        SpotXAdGroup group = load("8");
        List<String> events = observe(group);
        FrameLayout overlay = present(group);
        VideoView video = findVideoView(overlay);
        assertTrue(video.isPlaying());
        // the tracker polls the position; each quartile of 8 s passes
        for (int position : new int[]{0, 2500, 4500, 6500}) {
            video.seekTo(position);
            idleUntil(() -> events.contains("progress " + position));
        }
        // Completion is raised through the shadow's listener, because the VideoView never plays to
        // its end under Robolectric.
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        idleUntil(() -> events.contains("finished"));

        // When the group finishes, the ad view is taken out of the overlay.
        assertEquals(0, overlay.getChildCount());
        assertTrue(events.toString(), events.indexOf("started") < events.indexOf("completed"));
        for (String beacon : new String[]{"impression", "start", "creativeView", "firstQuartile", "midpoint",
                "thirdQuartile", "complete"}) {
            String request = server.awaitRequest("/beacon/" + beacon + "?channel=8");
            // Every beacon must arrive for channel 8, and its URL must end with a cb parameter of
            // exactly eight digits.
            assertTrue(request, request.matches(".*&cb=\\d{8}"));
        }
    }

    @Test
    public void skippingAnAdFiresItsSkipBeaconsNotItsClicks() throws Exception {
        SpotXAdGroup group = load("9");
        present(group);
        // The skip goes through the group's notifier directly, and the looper is drained so the
        // beacon request is sent.
        group.notifier.onAdSkipped(group.ads.get(0));
        shadowOf(Looper.getMainLooper()).idle();

        server.awaitRequest("/beacon/skip?channel=9");
        // Checks the whole request log, because a click beacon could arrive in any order.
        assertTrue(server.requests().stream().noneMatch(request -> request.startsWith("/beacon/click?channel=9")));
    }

    @Test
    public void emptyGroupFinishesAtOnce() throws Exception {
        SpotXAdGroup group = load("none");
        List<String> events = observe(group);

        // Any FrameLayout works here, because a group with no ads adds no view.
        new InlinePresentationController(group, new FrameLayout(RuntimeEnvironment.getApplication())).start();
        shadowOf(Looper.getMainLooper()).idle();

        // With no ads only the group events fire, in this order, and none of the per-ad events do.
        assertEquals("[group started, finished]", events.toString());
    }

    private static List<String> observe(SpotXAdGroup group) {
        List<String> events = new ArrayList<>();
        group.registerObserver(new SpotXAdGroup.Observer() {
            public void onGroupStarted() { events.add("group started"); }
            public void onAdStarted(SpotXAd ad) { events.add("started"); }
            public void onAdProgress(SpotXAd ad, int position) { events.add("progress " + position); }
            public void onAdError(SpotXAd ad, Error error) { events.add("error"); }
            public void onGroupFinished() { events.add("finished"); }
            public void onAdCompleted(SpotXAd ad) { events.add("completed"); }
            public void onAdStopped(SpotXAd ad) { events.add("stopped"); }
            public void onAdSkipped(SpotXAd ad) { events.add("skipped"); }
        });
        return events;
    }

    /** Presents the group over an activity's content until its video shows. */
    private static FrameLayout present(SpotXAdGroup group) throws Exception {
        // setup() takes the activity through its start-up lifecycle so the overlay is attached to
        // a live window before the controller starts.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout overlay = new FrameLayout(activity);
        activity.setContentView(overlay);
        new InlinePresentationController(group, overlay).start();
        idleUntil(() -> findVideoView(overlay) != null);
        return overlay;
    }

    /**
     * Expects the ad view as the overlay's first child and searches only its direct children. It
     * returns null while nothing has been added or the video is not there yet.
     */
    private static VideoView findVideoView(FrameLayout overlay) {
        if (overlay.getChildCount() == 0) {
            return null;
        }
        FrameLayout adView = (FrameLayout) overlay.getChildAt(0);
        for (int i = 0; i < adView.getChildCount(); i++) {
            if (adView.getChildAt(i) instanceof VideoView) {
                return (VideoView) adView.getChildAt(i);
            }
        }
        return null;
    }

}
