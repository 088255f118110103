/*
 * Robolectric tests of the start-up, main, search, show-more, show-detail and series screens
 * against a shared stub API server, plus one test of the expandable panel widget on its own.
 * Before each test the start-up URL is pointed at the stub and the country is set to GB, but
 * start-up itself is not run: most tests call startUp, which runs StartUp.run and returns the
 * intent for Main, and others build StartUpActivity to test start-up's own failure paths. Helpers
 * find fragments by tag and a fragment's recycler view, and the tests wait with idleUntil for
 * rows, tabs or text that load asynchronously.
 */
package com.welmeren.presentation;

import android.app.Activity;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.littledot.timeline.R;
import com.welmeren.HandsetApp;
import com.welmeren.common.SSApplication;
import com.welmeren.common.di.component.AppComponent;
import com.welmeren.common.presentation.models.SectionUiModel;
import com.welmeren.presentation.details.series.SeriesActivity;
import com.welmeren.presentation.details.show.ShowActivity;
import com.welmeren.presentation.main.MainActivity;
import com.welmeren.presentation.search.SearchActivity;
import com.welmeren.presentation.sections.SectionsFragment;
import com.welmeren.presentation.sections.tiles.BasicTilesFragment;
import com.welmeren.presentation.sections.widgets.ExpandablePanelView;
import com.welmeren.presentation.showmore.ShowMoreActivity;
import com.welmeren.presentation.startup.StartUpActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.net.ServerSocket;
import java.util.List;

import server.ApiServer;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Looping.idleUntil;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StubServer(ApiServer.class, "stubs/server/catalogue.json");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.close();
    }

    @Before
    public void pointAtServer() throws Exception {
        System.setProperty(HandsetApp.STARTUP_URL_SETTING, server.base + "/startup.json");
        server.post("/control/country?code=GB");
    }

    private static AppComponent graph() {
        return SSApplication.getAppComponent(RuntimeEnvironment.getApplication());
    }

    /** Start-up as the app runs it, until it opens Main. */
    private static Intent startUp() throws Exception {
        // Returns the intent start-up used to open Main, so callers can check it or launch Main
        // from it.
        return StartUp.run();
    }

    private static RecyclerView rows(Fragment fragment) {
        // Only works once the fragment has created its view; otherwise getView is null.
        return (RecyclerView) fragment.getView().findViewById(R.id.recyclerView);
    }

    private static Fragment fragment(FragmentActivity activity, String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void startUpOpensMainWithTheFirstTabsRows() throws Exception {
        Intent main = startUp();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, main).setup();
        MainActivity activity = controller.get();
        Fragment home = fragment(activity, "fragment_Home");
        // Home's rows load asynchronously, and the catalogue stub gives Home three of them.
        idleUntil(() -> rows(home).getAdapter().getItemCount() == 3);

        // Films, then Home again: a pull refreshes Home
        BottomNavigationView tabs = activity.findViewById(R.id.bottom_navigation);
        // Switching to Films and back to Home, then draining the looper, leaves Home shown again.
        tabs.setSelectedItemId(R.id.action_btm_nav_2);
        idleUntil(() -> fragment(activity, "fragment_Films") != null);
        tabs.setSelectedItemId(R.id.action_btm_nav_1);
        shadowOf(Looper.getMainLooper()).idle();
        // The refresh layout's listener is private, so it is read by reflection. Finding the Home
        // fragment there shows that Home takes the pull-to-refresh back when it is reselected.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        assertSame(home, listener.get(activity.findViewById(R.id.swiperefresh)));

        // recreated on Films, it shows Films alone
        tabs.setSelectedItemId(R.id.action_btm_nav_2);
        // Recreating while Films is selected restores the fragments with Home hidden and only
        // Films visible.
        MainActivity recreated = controller.recreate().get();
        assertTrue(fragment(recreated, "fragment_Home").isHidden());
        assertFalse(fragment(recreated, "fragment_Films").isHidden());
    }

    @Test
    public void blockedCountryShowsTheNotice() throws Exception {
        // Overrides the GB set in pointAtServer before start-up runs, so the stub reports a
        // blocked country.
        server.post("/control/country?code=FR");
        StartUpActivity startUp = Robolectric.buildActivity(StartUpActivity.class).setup().get();
        TextView notice = startUp.findViewById(R.id.tv_geo_block);
        idleUntil(() -> notice.getVisibility() == View.VISIBLE);

        assertEquals(startUp.getString(R.string.geo_check_failed), notice.getText().toString());
        String info = ((TextView) startUp.findViewById(R.id.tv_info)).getText().toString();
        // The info text includes the country code, the support contact and the app version.
        assertTrue(info, info.contains("FR") && info.contains("support@example.com") && info.contains("1.0"));
    }

    @Test
    public void unreachableServerOffersRetryThatLoadsOnceItAnswers() throws Exception {
        int port;
        // The socket is closed again right away, so nothing listens on the port and start-up's
        // connection fails, which makes the retry dialog appear.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        System.setProperty(HandsetApp.STARTUP_URL_SETTING, "https://127.0.0.1:" + port + "/startup.json");
        StartUpActivity startUp = Robolectric.buildActivity(StartUpActivity.class).setup().get();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();

        // The last argument makes the new stub listen on the port start-up already failed on, so
        // pressing retry reaches it; the block closes it afterwards.
        try (StubServer late = new StubServer(ApiServer.class, "stubs/server/catalogue.json", String.valueOf(port))) {
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // peekNextStartedActivity leaves the intent in place, so the next line can still take
            // it with getNextStartedActivity.
            idleUntil(() -> shadowOf(startUp).peekNextStartedActivity() != null);
            assertEquals(MainActivity.class.getName(), shadowOf(startUp).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void searchShowsTheResultSections() throws Exception {
        startUp();
        // The query arrives as the SearchManager.QUERY extra of an ACTION_SEARCH intent, as system
        // search delivers it.
        Intent query = new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "coast");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, query).setup().get();
        idleUntil(() -> fragment(search, "SEARCH_FRAGMENT_TAG") != null);

        assertTrue(fragment(search, "SEARCH_FRAGMENT_TAG") instanceof SectionsFragment);
        // The stub returns two result sections for this query; once results are shown the search
        // label is hidden.
        idleUntil(() -> rows(fragment(search, "SEARCH_FRAGMENT_TAG")).getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, search.findViewById(R.id.labelSearchTv).getVisibility());
    }

    @Test
    public void showMoreListsTheWholeSection() throws Exception {
        startUp();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowMoreActivity.class)
                .putExtra("TITLE_KEY", "Films").putExtra("SHOW_MORE_URL_KEY", "movies");
        ShowMoreActivity showMore = Robolectric.buildActivity(ShowMoreActivity.class, intent).setup().get();
        // The tiles fragment is added asynchronously, so wait for it before reading its rows.
        idleUntil(() -> showMore.getSupportFragmentManager().findFragmentById(R.id.mainContainer) != null);

        Fragment tiles = showMore.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
        assertTrue(tiles instanceof BasicTilesFragment);
        assertEquals(3, rows(tiles).getAdapter().getItemCount());
    }

    private static Activity openShow(int tileIndex) throws Exception {
        startUp();
        // The Home sections are read from the cached startup file's endpoint base plus home, which
        // is the same data the Home tab shows.
        List<SectionUiModel> home = graph().getSectionsRepository()
                .getSections(graph().getStartUpRepository().getCachedStartUpFile().getEndPointBase() + "home").blockingFirst();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowActivity.class)
                .putExtra("TILE_EXTRA", home.get(1).getTiles().get(tileIndex));
        // The row at index 1 supplies the tile; tileIndex picks the show within it, and the show
        // screen fills its title asynchronously.
        Activity show = Robolectric.buildActivity(ShowActivity.class, intent).setup().get();
        idleUntil(() -> ((TextView) show.findViewById(R.id.tv_title)).getText().length() > 0);
        return show;
    }

    @Test
    public void freeShowOffersPlay() throws Exception {
        // Tile 0 is a free show in the catalogue stub, so Play is offered and Subscribe is hidden.
        Activity show = openShow(0);

        assertEquals("Harbour Lights", ((TextView) show.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, show.findViewById(R.id.btn_play).getVisibility());
        assertTrue(show.findViewById(R.id.btn_play).isClickable());
        assertEquals(View.GONE, show.findViewById(R.id.btn_subscribe).getVisibility());
        assertEquals("Genre: Drama", ((TextView) show.findViewById(R.id.genreV)).getText().toString());
    }

    @Test
    public void paidShowOffersSubscribeAndLoginWhenLoggedOut() throws Exception {
        // Tile 1 is a paid show; since no one is logged in during this test, both Subscribe and
        // Login are shown.
        Activity show = openShow(1);

        assertEquals("Night Train", ((TextView) show.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, show.findViewById(R.id.btn_play).getVisibility());
        assertEquals(View.VISIBLE, show.findViewById(R.id.btn_subscribe).getVisibility());
        assertEquals(View.VISIBLE, show.findViewById(R.id.btn_login).getVisibility());
    }

    @Test
    public void seriesShowsASeasonTabEachWithItsTiles() throws Exception {
        startUp();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeriesActivity.class)
                .putExtra("CONTENT_ID_KEY", "r1").putExtra("ACTION_BAR_TITLE_KEY", "Coastline");
        SeriesActivity series = Robolectric.buildActivity(SeriesActivity.class, intent).setup().get();
        TabLayout tabs = series.findViewById(R.id.tabLayout);
        // Series r1 has two seasons, so the screen shows two tabs.
        idleUntil(() -> tabs.getTabCount() == 2);
        assertEquals("Season 1", tabs.getTabAt(0).getText().toString());

        // Selecting the second tab loads that season's rows into a child fragment nested inside
        // the seasons fragment.
        tabs.getTabAt(1).select();
        Fragment seasons = series.getSupportFragmentManager().findFragmentById(R.id.seasonsFragment);
        Fragment rows = seasons.getChildFragmentManager().findFragmentById(R.id.tileRowsFragment);
        idleUntil(() -> rows(rows).getAdapter().getItemCount() == 1);
        RecyclerView seasonRows = rows(rows);
        // The list has not been laid out yet, so it is measured and laid out at 1080 by 1920 to
        // create its first row view.
        seasonRows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        seasonRows.layout(0, 0, 1080, 1920);
        TextView title = seasonRows.getChildAt(0).findViewById(R.id.title_fld);
        assertEquals("Coastline 3: Spring", title.getText().toString());
    }

    @Test
    public void expandablePanelReportsTheStateItTurnsTo() throws Exception {
        // The panel is built in code with a bare activity: its attributes name the handle and
        // content ids, and the matching child views are added afterwards.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AttributeSet attributes = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.handle, "@id/expandIv").addAttribute(R.attr.content, "@id/castV").build();
        ExpandablePanelView panel = new ExpandablePanelView(activity, attributes);
        ImageView handle = new ImageView(activity);
        handle.setId(R.id.expandIv);
        panel.addView(handle);
        TextView content = new TextView(activity);
        content.setId(R.id.castV);
        panel.addView(content);
        // onFinishInflate is called by reflection, as inflation would call it, after both children
        // have been added so the views named in the attributes are present.
        Method finishInflate = View.class.getDeclaredMethod("onFinishInflate");
        finishInflate.setAccessible(true);
        finishInflate.invoke(panel);
        List<String> states = new ArrayList<>();
        panel.setOnExpandListener(new ExpandablePanelView.OnExpandListener() {
            public void onExpand(View h, View c) { states.add("expanded"); }
            public void onCollapse(View h, View c) { states.add("collapsed"); }
        });

        handle.performClick();
        handle.performClick();
        // The panel starts collapsed, so the first click reports expanded and the second reports
        // collapsed.
        assertEquals("[expanded, collapsed]", states.toString());
    }
}
