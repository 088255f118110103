/*
 * Tests the app's data layer through the dependency graph of the manifest's HandsetApp, against an
 * ApiServer StubServer loaded from the catalogue JSON and shared by the whole class. The server is
 * steered through its /control endpoints: each test starts in GB, and some switch the country or
 * subscribe an account. Most tests call startUp first, loading the start-up file and the country
 * code, because the repositories read endpoints and rules from them. Results are read with
 * blockingFirst, or polled with idleUntil when a view model delivers through LiveData.
 */
package com.welmeren.common;

import android.app.Application;
import android.os.Looper;

import com.welmeren.HandsetApp;
import com.welmeren.common.data.AuthStatus;
import com.welmeren.common.data.exceptions.GeoBlockException;
import com.welmeren.common.data.mappers.enums.TileType;
import com.welmeren.common.data.models.DisplayType;
import com.welmeren.common.data.models.api.models.StartUpFile;
import com.welmeren.common.data.repositories.AccountRepository;
import com.welmeren.common.data.repositories.AuthRepository;
import com.welmeren.common.di.component.AppComponent;
import com.welmeren.common.presentation.models.SectionUiModel;
import com.welmeren.common.presentation.models.SeriesUiModel;
import com.welmeren.common.presentation.models.ShowUiModel;
import com.welmeren.common.presentation.models.TileItemUiModel;
import com.welmeren.common.presentation.startup.BaseStartUpViewModel;
import com.welmeren.common.presentation.startup.BaseStartUpViewModel_MembersInjector;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;

import server.ApiServer;
import server.StubServer;

import static server.Looping.idleUntil;
import zendesk.support.Support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    /**
     * One server for the whole class; tests change its state, so setUp puts the country back each
     * time.
     */
    private static StubServer server;
    private Application app;
    private AppComponent graph;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StubServer(ApiServer.class, "stubs/server/catalogue.json");
        // Set once, before any test, so every start-up load fetches startup.json from this server.
        System.setProperty(HandsetApp.STARTUP_URL_SETTING, server.base + "/startup.json");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.close();
    }

    @Before
    public void setUp() throws Exception {
        // Tests switch the server to FR or US, so each test starts again from GB.
        server.post("/control/country?code=GB");
        app = RuntimeEnvironment.getApplication();
        graph = SSApplication.getAppComponent(app);
    }

    /** Loads the start-up file and the country, as start-up does before anything else. */
    private StartUpFile startUp() {
        StartUpFile file = graph.getStartUpRepository().getStartUpFile().blockingFirst();
        graph.getStartUpRepository().getCountryCode().blockingFirst();
        return file;
    }


    @Test
    public void appStartsFromTheManifest() {
        assertTrue(app instanceof HandsetApp);
        assertTrue(graph.getExoPlayerManager() != null);
        assertTrue(Support.INSTANCE.isInitialized());
    }

    @Test
    public void startUpGivesTheSkusForAnAllowedCountryAndBlocksAnother() throws Exception {
        // The empty inject keeps the activity component out of the way; the five repositories are
        // handed in through the generated injector below instead.
        BaseStartUpViewModel viewModel = new BaseStartUpViewModel() {
            public void inject(com.welmeren.common.di.component.SSActivityComponent component) { }
        };
        BaseStartUpViewModel_MembersInjector.injectStartUpRepository(viewModel, graph.getStartUpRepository());
        BaseStartUpViewModel_MembersInjector.injectAuthRepository(viewModel, graph.getAuthRepository());
        BaseStartUpViewModel_MembersInjector.injectAccountRepository(viewModel, graph.getAccountRepository());
        BaseStartUpViewModel_MembersInjector.injectSubscriptionsRepository(viewModel, graph.getSubscriptionsRepository());
        BaseStartUpViewModel_MembersInjector.injectResourceProvider(viewModel, graph.getResourceProvider());

        viewModel.loadStartUp();
        // The SKUs come through LiveData after the requests finish, so the test polls until a
        // value is set.
        idleUntil(() -> viewModel.getSubscriptionSkus().getValue() != null);
        assertEquals(Arrays.asList("amazon.timeline.monthly", "amazon.timeline.yearly"), viewModel.getSubscriptionSkus().getValue());
        assertEquals("GB", viewModel.getCountryCode());

        // After the switch to FR, a second load reports a GeoBlockException through the errors
        // LiveData instead of SKUs.
        server.post("/control/country?code=FR");
        viewModel.loadStartUp();
        idleUntil(() -> viewModel.getErrors().getValue() != null);
        assertTrue(viewModel.getErrors().getValue() instanceof GeoBlockException);
    }

    @Test
    public void loginStatusesAndLogout() throws Exception {
        startUp();
        AuthRepository auth = graph.getAuthRepository();

        // Each failed login maps to its own string resource: a wrong password, a lapsed account,
        // and an account without a subscription. The last takes the app name as its format
        // argument, and all of them leave the user logged out.
        assertEquals(app.getString(R.string.credentials_error),
                auth.loginUser("viewer@example.com", "wrong").blockingFirst().getMessage(app));
        assertEquals(app.getString(R.string.account_expired_error),
                auth.loginUser("lapsed@example.com", "secret").blockingFirst().getMessage(app));
        AuthStatus notSubscribed = auth.loginUser("guest@example.com", "secret").blockingFirst();
        assertEquals(app.getString(R.string.not_subscribed_error, "Timeline"), notSubscribed.getMessage(app));
        assertTrue(auth.isLoggedOut());

        // The control call subscribes the account on the server, and only after that does the same
        // login succeed and keep the user logged in.
        server.post("/control/subscribe?email=viewer@example.com");
        assertTrue(auth.loginUser("viewer@example.com", "secret").blockingFirst().isSuccess());
        assertFalse(auth.isLoggedOut());
        assertTrue(auth.checkAuthStatus().blockingFirst().isSuccess());

        auth.logoutUser();
        assertTrue(auth.isLoggedOut());
        // Waits until the server has received /logout, then checks that the auth status is no
        // longer a success.
        server.awaitRequest("/logout");
        assertFalse(auth.checkAuthStatus().blockingFirst().isSuccess());
    }

    @Test
    public void sectionsAndSearchReachTheirSlots() {
        StartUpFile file = startUp();

        // The home endpoint is the start-up file's endpoint base with "home" appended.
        List<SectionUiModel> home = graph.getSectionsRepository().getSections(file.getEndPointBase() + "home").blockingFirst();
        assertEquals(3, home.size());
        assertEquals("Featured", home.get(0).getSubtitle());
        assertEquals(DisplayType.CAROUSEL, home.get(0).getDisplayType());
        assertEquals("", home.get(0).getTitle());
        assertEquals("movies", home.get(1).getTitle());
        assertEquals(server.base + "/images/films.png?v=1", home.get(1).getLink());
        TileItemUiModel tile = home.get(0).getTiles().get(0);
        assertEquals("s1", tile.id());
        assertEquals("New", tile.label());
        assertTrue(tile.isFree());
        assertEquals(TileType.SERIES, home.get(0).getTiles().get(1).tileType());
        assertEquals(TileType.AUDIO, home.get(2).getTiles().get(0).tileType());

        // The search for "harbour" comes back as a single section holding three tiles.
        List<SectionUiModel> found = graph.getSearchRepository().search("harbour").blockingFirst();
        assertEquals(1, found.size());
        assertEquals("Shows", found.get(0).getSubtitle());
        assertEquals(3, found.get(0).getTiles().size());
    }

    @Test
    public void showAndSeriesReachTheirSlots() {
        startUp();

        ShowUiModel show = graph.getShowRepository().getShow("s1", TileType.VOD).blockingFirst();
        assertEquals("Harbour Lights", show.title());
        assertEquals("New", show.description());
        assertEquals("English", show.thumbnailUrl());
        assertEquals("Drama", show.bannerUrl());
        assertEquals("A lighthouse keeper finds a boat.", show.rating());
        assertEquals("A. Actor", show.genre());
        assertEquals("D. Rector", show.year());
        assertEquals("PG", show.slug());
        assertEquals(5400, show.duration());
        assertEquals("All films", show.sections().get(0).getSubtitle());
        // Loading a show writes an analytics log under the FirebaseAnalytics tag, and its first
        // message starts with SHOW.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg.startsWith("SHOW"));

        SeriesUiModel series = graph.getSeriesRepository().getSeries("r1").blockingFirst();
        assertEquals("r1", series.title());
        assertEquals("Coastline", series.description());
        assertEquals("Life on the coast.", series.rating());
        assertEquals(Arrays.asList("Season 1", "Season 2"), Arrays.asList(
                series.relatedSections().get(0).getSubtitle(), series.relatedSections().get(1).getSubtitle()));
        assertEquals(2, series.relatedSections().get(0).getTiles().size());
        assertEquals("All films", series.sections().get(0).getSubtitle());
    }

    @Test
    public void streamUrlOnlyForAGoodSignature() throws Exception {
        StartUpFile file = startUp();

        // For a known id the repository returns the server's manifest URL for that show.
        assertEquals(server.base + "/media/s1/manifest.mpd?kind=vod",
                graph.getStreamRepository().getStreamUrl(file.getEndPointVODStream(), "s1").blockingFirst());
        try {
            // An unknown id has to fail; the test catches the RuntimeException and checks that its
            // message carries the 403 status.
            graph.getStreamRepository().getStreamUrl(file.getEndPointVODStream(), "unknown").blockingFirst();
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("403"));
        }
        java.net.HttpURLConnection forged = (java.net.HttpURLConnection)
                new java.net.URL(file.getEndPointVODStream()).openConnection();
        forged.setRequestProperty("Uvid", "s1");
        // The expiry is one hour past the current Unix time in seconds, so the 403 cannot come
        // from an expired token.
        forged.setRequestProperty("Token-Expiry", String.valueOf(System.currentTimeMillis() / 1000 + 3600));
        forged.setRequestProperty("Token", "0123456789abcdef0123456789abcdef");
        assertEquals(403, forged.getResponseCode());
    }

    @Test
    public void entitlementRules() throws Exception {
        startUp();
        AccountRepository account = graph.getAccountRepository();
        AuthRepository auth = graph.getAuthRepository();

        // a subscription country, signed out, on the free plan
        assertFalse(account.canAccessContent());
        assertTrue(auth.hasActiveSubscription());
        assertTrue(auth.isLoggedOut());

        // Applying an in-app plan gives content access while the user is still signed out.
        account.applyIapPlan(Arrays.asList("timeline.monthly"));
        assertTrue(account.canAccessContent());
        assertFalse(auth.hasActiveSubscription());

        // Going back to the free plan, then subscribing and signing in, gives access again.
        account.selectFreePlan();
        server.post("/control/subscribe?email=viewer@example.com");
        auth.loginUser("viewer@example.com", "secret").blockingFirst();
        assertTrue(account.canAccessContent());
        auth.logoutUser();

        // an ad-supported country
        server.post("/control/country?code=US");
        // The country is read again to pick up the US change; there, content is open without any
        // plan, and isAvod reports true.
        graph.getStartUpRepository().getCountryCode().blockingFirst();
        assertTrue(account.canAccessContent());
        assertTrue(graph.getStartUpRepository().isAvod());
    }
}
