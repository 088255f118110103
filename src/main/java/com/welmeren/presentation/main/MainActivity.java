/*
 * Main screen with a bottom navigation bar, where each tab shows a SectionsFragment, and an
 * options menu for login or logout, search and settings. onCreate gets MainViewModel from the
 * component that initViews built, sets up the toolbar and navigation, and shows the view model's
 * selected tab. Tab fragments are created once, tagged by menu title, and after that only hidden
 * or shown. Auth status is LiveData in the view model: onResume and OK results from the auth
 * screens refresh it, and the observer registered with the menu updates the auth item and the
 * current fragment.
 */
package com.welmeren.presentation.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.littledot.timeline.R;
import com.welmeren.common.SSApplication;
import com.welmeren.common.di.DaggerUtils;
import com.welmeren.common.di.SSViewModelUtils;
import com.welmeren.presentation.base.BaseActivity;
import com.welmeren.presentation.login.LoginActivity;
import com.welmeren.presentation.logout.LogoutActivity;
import com.welmeren.presentation.search.SearchActivity;
import com.welmeren.presentation.sections.SectionsFragment;
import com.welmeren.presentation.settings.SettingsActivity;
import com.welmeren.utils.BottomNavigationViewHelper;

public class MainActivity extends BaseActivity implements
        BottomNavigationView.OnNavigationItemSelectedListener,
        DaggerUtils.HasComponent{

    @BindView(R.id.bottom_navigation) BottomNavigationView bottomNavView;
    private MenuItem authMenuItem;
    private MainActivityComponent activityComponent;
    private MainViewModel viewModel;
    /**
     * The fragment now visible; showFragment hides it before showing the next, and the auth
     * observer calls into it.
     */
    private SectionsFragment currentFragment;

    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK drops the existing task, so this activity starts as
        // the only one in a fresh task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    // switches the shown section fragment, creating it on first use
    private void showFragment(int menuItemId) {
        MenuItem menuItem = bottomNavView.getMenu().findItem(menuItemId);
        // The tag comes from the menu title: a tab titled "Live" gives "fragment_Live", so two
        // tabs with the same title would share one fragment.
        String tag = "fragment_" + menuItem.getTitle();
        // Looking up by tag reuses a fragment the FragmentManager already holds instead of adding
        // a second copy.
        SectionsFragment fragment = (SectionsFragment) getSupportFragmentManager().findFragmentByTag(tag);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // currentFragment is null on the first call after creation, so nothing is hidden then.
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }

        if (fragment == null) {
            // The item's content description holds the endpoint path, which is appended to the
            // start-up file's base: base "api/" and description "live" give "api/live".
            String endPoint = MenuItemCompat.getContentDescription(menuItem).toString();
            fragment = SectionsFragment.newInstance(viewModel.getStartUpFile().getEndPointBase() + endPoint);
            transaction.add(R.id.fragment_container, fragment, tag);
        } else {
            transaction.show(fragment);
        }

        transaction.commit();
        // Recorded so the next call knows which fragment to hide.
        currentFragment = fragment;
    }

    private void observeAuthStatus() {
        // The observer is tied to this activity's lifecycle. Each new status first refreshes the
        // current fragment's permission to watch, then shows the menu item and either retitles it
        // or hides it again for NO_LOGIN_REQUIRED.
        viewModel.getAuthStatus().observe(this, authStatus -> {
            currentFragment.updateAllowedToWatch();
            authMenuItem.setVisible(true);
            switch (authStatus) {
                case LOGGED_IN:
                    authMenuItem.setTitle(R.string.logout);
                    break;
                case LOGGED_OUT:
                    authMenuItem.setTitle(R.string.login);
                    break;
                case NO_LOGIN_REQUIRED:
                    authMenuItem.setVisible(false);
                    break;
            }
        });
    }

    private void startAuthActivity() {
        // A status exists only after updateAuthStatus has posted one; NO_LOGIN_REQUIRED matches no
        // case and starts nothing.
        MainViewModel.AuthStatus authStatus = viewModel.getAuthStatus().getValue();
        switch (authStatus) {
            case LOGGED_IN:
                LogoutActivity.start(this);
                break;
            case LOGGED_OUT:
                LoginActivity.start(this);
                break;
        }
    }

    private void setupToolbar() {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayUseLogoEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setLogo(R.drawable.logo_toolbar);
    }

    @Override
    public Object getComponent() {
        return getActivityComponent();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Selecting the current tab again returns false and leaves the fragments untouched.
        if (item.getItemId() == viewModel.getSelectedNavItemId()) return false;

        // Stored in the view model so that onCreate can show the same tab again.
        viewModel.setSelectedNavItemId(item.getItemId());
        showFragment(item.getItemId());
        return true;
    }

    @Override
    public void initViews() {
        activityComponent = DaggerMainActivityComponent.builder()
                .setAppComponent(SSApplication.getAppComponent(this))
                .build();
    }

    public MainActivityComponent getActivityComponent() {
        return activityComponent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // returning from the login or logout screen
        if (resultCode == RESULT_OK && (
                    requestCode == 1107 ||
                    requestCode == 9907
        )) {
            viewModel.updateAuthStatus();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // initViews must have built activityComponent before this line, because the view model is
        // injected from it.
        viewModel = SSViewModelUtils.getViewModelForActivity(MainViewModel.class, activityComponent, this);
        setupToolbar();
        BottomNavigationViewHelper.setup(bottomNavView);
        bottomNavView.setOnNavigationItemSelectedListener(this);
        // The view model's selected item: the first tab on start, the marked tab after recreation.
        showFragment(viewModel.getSelectedNavItemId());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.activity_main, menu);
        authMenuItem = menu.findItem(R.id.action_auth);
        // The observer is registered here because it writes to authMenuItem, which exists only
        // once the menu is inflated.
        observeAuthStatus();

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_auth:
                startAuthActivity();
                return true;
            case R.id.action_search:
                SearchActivity.start(MainActivity.this);
                return true;
            case R.id.action_settigns:
                SettingsActivity.start(MainActivity.this);
                return true;
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes on every return to the screen; postValue delivers the new status to the
        // observer on the main thread.
        viewModel.updateAuthStatus();
    }
}
