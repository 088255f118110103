/*
 * Robolectric tests that drive the login, logout, settings and subscription screens against a
 * local stub API server and check what each screen shows, which activities it starts and what
 * result it returns. One StubServer is shared by the whole class. Before each test the start-up
 * URL property is pointed at that server, the stub is told the device is in GB, and StartUp.run
 * performs the app's own start-up, so the app component and its repositories exist before any
 * screen is built. Helpers fill in and submit the login form, click and then drain the main
 * looper, and wait for and consume toasts. The auth repository, reached through the app component,
 * supplies the session state the tests assert on.
 */
package com.welmeren.presentation;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.support.v7.preference.PreferenceScreen;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.littledot.timeline.R;
import com.welmeren.HandsetApp;
import com.welmeren.common.SSApplication;
import com.welmeren.common.data.repositories.AuthRepository;
import com.welmeren.presentation.login.LoginActivity;
import com.welmeren.presentation.logout.LogoutActivity;
import com.welmeren.presentation.settings.SettingsActivity;
import com.welmeren.presentation.subscribe.SubscriptionsActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.ApiServer;
import server.StubServer;
import zendesk.support.guide.HelpCenterActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Looping.idleUntil;

@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    /**
     * Static so that one server outlives every test in the class; only stopServer closes it.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Built once for the class and answered from the catalogue stub resource, so every URL the
        // app derives from the startup file points back at this server's base.
        server = new StubServer(ApiServer.class, "stubs/server/catalogue.json");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.close();
    }

    @Before
    public void startUp() throws Exception {
        // Has to be set before StartUp.run, because start-up fetches startup.json from whatever
        // this property names.
        System.setProperty(HandsetApp.STARTUP_URL_SETTING, server.base + "/startup.json");
        // GB lets start-up finish; ScreensTest shows that a blocked country such as FR stops at
        // the geo notice instead.
        server.post("/control/country?code=GB");
        // Builds the app component and caches the startup file that auth() and the settings and
        // subscription screens depend on.
        StartUp.run();
    }

    /**
     * Looked up afresh on every call from the current application's component, so it always
     * reports the session of the running app.
     */
    private static AuthRepository auth() {
        return SSApplication.getAppComponent(RuntimeEnvironment.getApplication()).getAuthRepository();
    }

    private static LoginActivity login(String email, String password) throws Exception {
        // setup() takes a new login screen through create, start and resume, so its views exist
        // before the fields are filled.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.emailEditText)).setText(email);
        ((EditText) login.findViewById(R.id.passwordEditText)).setText(password);
        // Returns right after the tap without waiting for the server; callers wait with idleUntil
        // or awaitToast.
        tap(login.findViewById(R.id.btnLogin));
        return login;
    }

    /** Clicks and lets the click end (ButterKnife takes no click until its debounce runs). */
    private static void tap(View view) {
        view.performClick();
        // Runs everything the click posted to the main thread before the helper returns, so
        // callers see its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String awaitToast() throws Exception {
        // Polls the looper until some toast has been shown, then reads the text of the latest one.
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        String text = ShadowToast.getTextOfLatestToast();
        // Clearing it makes the next awaitToast wait for a new toast; otherwise the second check
        // in loginErrorsShowTheirMessages would read the first toast again at once.
        ShadowToast.reset();
        return text;
    }

    @Test
    public void loginSucceedsAndClosesWithOk() throws Exception {
        server.post("/control/subscribe?email=viewer@example.com");
        LoginActivity login = login("viewer@example.com", "secret");
        // The result code is only final once the screen finishes, so wait for that first.
        idleUntil(login::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertFalse(auth().isLoggedOut());
        // the e-mail is offered again
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A fresh login screen prefills the e-mail field, which shows the address was stored by
        // the successful login.
        assertEquals("viewer@example.com", ((EditText) again.findViewById(R.id.emailEditText)).getText().toString());
    }

    @Test
    public void loginErrorsShowTheirMessages() throws Exception {
        // Each call to login builds a new screen; the first one is kept only to resolve the
        // expected strings.
        Activity app = login("viewer@example.com", "wrong");
        assertEquals(app.getString(R.string.credentials_error), awaitToast());
        login("lapsed@example.com", "secret");
        assertEquals(app.getString(R.string.account_expired_error), awaitToast());
        server.post("/login?email=busy@example.com&password=secret&deviceid=tv-1");
        login("busy@example.com", "secret");
        assertEquals(app.getString(R.string.device_limit_error), awaitToast());
        LoginActivity unsubscribed = login("guest@example.com", "secret");
        // This message is formatted with the app name, so the expected text is built the same way.
        assertEquals(app.getString(R.string.not_subscribed_error, app.getString(R.string.app_name)), awaitToast());
        // Unlike a successful login, a not-subscribed answer leaves the screen open.
        assertFalse(unsubscribed.isFinishing());
    }

    @Test
    public void forgotPasswordAndRegisterOpenTheirLinks() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.forgotPasswordBtn));
        // getNextStartedActivity removes the intent it returns, so each assertion sees the link
        // opened by the tap just before it; both URLs are built from the stub's base.
        assertEquals(server.base + "/forgot", shadowOf(login).getNextStartedActivity().getDataString());
        tap(login.findViewById(R.id.registerBtn));
        assertEquals(server.base + "/signup", shadowOf(login).getNextStartedActivity().getDataString());
    }

    @Test
    public void logoutShowsTheUserAndLogsOut() throws Exception {
        server.post("/control/subscribe?email=viewer@example.com");
        // Logs in through the repository and blocks until done, so the logout screen starts with a
        // session without going through the login screen.
        auth().loginUser("viewer@example.com", "secret").blockingFirst();
        LogoutActivity logout = Robolectric.buildActivity(LogoutActivity.class).setup().get();
        assertEquals("viewer@example.com", ((TextView) logout.findViewById(R.id.usernameTextV)).getText().toString());

        tap(logout.findViewById(R.id.logoutBtn));
        // As with login, the result code is read only after the screen has finished.
        idleUntil(logout::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(logout).getResultCode());
        assertTrue(auth().isLoggedOut());
    }

    /**
     * Returns the screen's direct preferences in display order; children of any nested group are
     * not included.
     */
    private static List<Preference> entries(SettingsActivity settings) {
        PreferenceScreen screen = ((PreferenceFragmentCompat) settings.getSupportFragmentManager()
                .findFragmentById(R.id.settingsFragment)).getPreferenceScreen();
        List<Preference> entries = new ArrayList<>();
        for (int i = 0; i < screen.getPreferenceCount(); i++) {
            entries.add(screen.getPreference(i));
        }
        return entries;
    }

    /**
     * Matches the title text exactly; if no entry matches, the AssertionError names the missing
     * title.
     */
    private static Preference entry(SettingsActivity settings, String title) {
        for (Preference preference : entries(settings)) {
            if (title.equals(String.valueOf(preference.getTitle()))) {
                return preference;
            }
        }
        throw new AssertionError("no entry " + title);
    }

    @Test
    public void settingsFollowTheSessionAndOpenTheirEntries() throws Exception {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        String copyright = String.valueOf(entries(settings).get(entries(settings).size() - 1).getSummary());
        assertEquals("© Timeline\nVersion 1.0", copyright);

        // Clicking starts the login screen; its intent is kept so the result can be delivered back
        // for that same request below.
        entry(settings, "Log in").performClick();
        Intent login = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        server.post("/control/subscribe?email=viewer@example.com");
        // The session is created directly, and then RESULT_OK is handed back as if the login
        // screen had returned it.
        auth().loginUser("viewer@example.com", "secret").blockingFirst();
        shadowOf(settings).receiveResult(login, Activity.RESULT_OK, null);
        // After the result, the settings screen rebuilds its entries: the first entry now reads
        // Log out and shows the logged-in e-mail as its summary.
        assertEquals("viewer@example.com", String.valueOf(entry(settings, "Log out").getSummary()));
        assertEquals("Log out", String.valueOf(entries(settings).get(0).getTitle()));

        entry(settings, "Terms of use").performClick();
        assertEquals("https://example.com/terms", shadowOf(settings).getNextStartedActivity().getDataString());
        entry(settings, "Help").performClick();
        assertEquals(HelpCenterActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        entry(settings, "Contact us").performClick();
        // Contact us starts a mail intent whose scheme-specific part is the support address.
        assertEquals("support@example.com", shadowOf(settings).getNextStartedActivity().getData().getSchemeSpecificPart());
        entry(settings, "Share the app").performClick();
        // Share the app wraps its intent in a system chooser, so only the action is checked.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(settings).getNextStartedActivity().getAction());
        entry(settings, "Rate the app").performClick();
        // Rate the app opens a store link that carries the app's package name.
        assertEquals("amzn://apps/android?p=com.littledot.timeline", shadowOf(settings).getNextStartedActivity().getDataString());
    }

    @Test
    public void subscribingIsAnsweredUnpaidAndTheScreenStays() throws Exception {
        SubscriptionsActivity subscribe = Robolectric.buildActivity(SubscriptionsActivity.class).setup().get();
        TextView price = subscribe.findViewById(R.id.tvPrice);
        // The price is hidden until the offer has loaded, so wait until it becomes visible.
        idleUntil(() -> price.getVisibility() == View.VISIBLE);
        assertEquals("From $4.99", price.getText().toString());
        assertEquals("Subscriptions renew until cancelled.", ((TextView) subscribe.findViewById(R.id.tvDisclaimer)).getText().toString());

        tap(subscribe.findViewById(R.id.btnNavigate));
        // Tapping navigate brings in the product list, so first wait for that view to exist and
        // then for its adapter to hold two items.
        idleUntil(() -> subscribe.findViewById(R.id.inAppProductsRecyclerV) != null);
        android.support.v7.widget.RecyclerView products = subscribe.findViewById(R.id.inAppProductsRecyclerV);
        idleUntil(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 2);
        // The list has not been laid out here, so measuring and laying it out at 1080 by 1920
        // makes it create its row views; without this getChildAt(0) would return null.
        products.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        products.layout(0, 0, 1080, 1920);
        tap(products.getChildAt(0).findViewById(R.id.subscribeBtn));
        // the store's answer names the Amazon SKU it was asked for
        assertTrue(ShadowLog.getLogsForTag("b").get(0).msg.contains("\"sku\":\"amazon.timeline.monthly\""));

        // The purchase answer leaves the screen open and marks the subscription active in the
        // repository.
        assertFalse(subscribe.isFinishing());
        assertTrue(auth().hasActiveSubscription());

        // The login button starts the login screen; returning RESULT_OK for that intent is what
        // finishes the subscription screen with OK.
        tap(subscribe.findViewById(R.id.btnLogin));
        Intent login = shadowOf(subscribe).getNextStartedActivity();
        shadowOf(subscribe).receiveResult(login, Activity.RESULT_OK, null);
        assertTrue(subscribe.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(subscribe).getResultCode());
    }
}
