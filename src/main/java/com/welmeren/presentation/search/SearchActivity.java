/*
 * Shows search results. It reads a query from an ACTION_SEARCH intent, passes it to its view
 * model, and swaps in a fragment chosen by how many result sections come back. The component built
 * in initViews supplies the view model, and getComponent exposes the same component to fragments.
 * onCreate subscribes to results, loading and errors before handling the launching intent, and
 * onNewIntent repeats the intent handling for later searches. Both result fragments go into
 * fragment_container under one tag, so an error can remove whichever one is shown.
 */
package com.welmeren.presentation.search;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.littledot.timeline.R;
import com.welmeren.common.SSApplication;
import com.welmeren.common.di.DaggerUtils;
import com.welmeren.common.di.SSViewModelUtils;
import com.welmeren.common.presentation.models.SectionUiModel;
import com.welmeren.presentation.base.BaseActivity;
import com.welmeren.presentation.sections.SectionsFragment;
import com.welmeren.presentation.sections.tiles.BasicTilesFragment;

import java.util.List;

public class SearchActivity extends BaseActivity implements DaggerUtils.HasComponent {

    /**
     * Hidden once results arrive and shown again on an error. Its starting visibility comes from
     * the layout.
     */
    @BindView(R.id.labelSearchTv)
    TextView labelSearchTv;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    private SearchActivityViewModel viewModel;
    private SearchActivityComponent component;

    public static void start(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
    }

    /**
     * Handles a search query from the supplied Intent.
     */
    private void handleSearchIntent(Intent intent) {
        // Any other action is ignored. That includes the intent from start, which sets no action,
        // so a plain launch runs no search.
        String action = intent.getAction();

        if (Intent.ACTION_SEARCH.equals(action)) {
            // Passed on as read, so a missing extra hands null to search.
            String query = intent.getStringExtra(SearchManager.QUERY);
            viewModel.search(query);
        }
    }

    private void showBasicTilesFragment(SectionUiModel sectionUiModel) {
        BasicTilesFragment basicTilesFragment = new BasicTilesFragment();

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, basicTilesFragment, "SEARCH_FRAGMENT_TAG");
        // commitNow attaches the fragment synchronously, so showSection runs on a fragment that is
        // already added.
        transaction.commitNow();
        basicTilesFragment.showSection(sectionUiModel, viewModel.isUserLoggedIn());
    }

    private void showSectionsFragment(List<SectionUiModel> sectionUiModels) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        SectionsFragment sectionsFragment = SectionsFragment.newInstance();
        transaction.replace(R.id.fragment_container, sectionsFragment, "SEARCH_FRAGMENT_TAG");
        transaction.commit();
        // After an asynchronous commit the fragment has no adapter yet, so setRows keeps the list
        // as pending and onActivityCreated applies it later.
        sectionsFragment.setRows(sectionUiModels);
    }

    private void observeViewModel() {
        viewModel.getResults().observe(this, sectionUiModels -> {
            // Three sections go to the multi-row sections list, one section goes to a tiles grid
            // for that section, and an empty list changes nothing, leaving any earlier fragment
            // and the label as they were.
            if (sectionUiModels.size() > 1) {
                labelSearchTv.setVisibility(View.GONE);
                showSectionsFragment(sectionUiModels);
            } else if (sectionUiModels.size() == 1) {
                labelSearchTv.setVisibility(View.GONE);
                showBasicTilesFragment(sectionUiModels.get(0));
            }
        });
        viewModel.getLoading().observe(this, isLoading -> progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE));
        // Any error value shows the label and drops the current results fragment.
        viewModel.getErrors().observe(this, error -> {
            labelSearchTv.setVisibility(View.VISIBLE);
            removeSearchFragment();
        });
    }

    private void removeSearchFragment() {
        // Both result fragments share this tag, so this removes whichever is current. When there
        // is none, nothing happens.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("SEARCH_FRAGMENT_TAG");
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        }
    }

    @Override
    public Object getComponent() {
        return getSearchComponent();
    }

    @Override
    public void initViews() {
        // Builds a fresh component on each call and keeps it for getComponent. It is passed on
        // when the view model is fetched, and SearchActivityViewModel.inject expects it to be a
        // SearchActivityComponent.
        component = DaggerSearchActivityComponent.builder()
                .setAppComponent(SSApplication.getAppComponent(this))
                .build();
        component.inject(this);
        viewModel = SSViewModelUtils.getViewModelForActivity(SearchActivityViewModel.class, component, this);
    }

    public SearchActivityComponent getSearchComponent() {
        return component;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle(R.string.search);
        }

        // Both this call and handleSearchIntent use viewModel, so initViews must already have run
        // by this point.
        observeViewModel();

        handleSearchIntent(getIntent());
    }

    /**
     * Initializes the options menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_search, menu);

        MenuItem item = menu.findItem(R.id.action_search);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // Expands the search field as soon as the menu is built. The SearchableInfo makes the view
        // use this activity's searchable settings.
        item.expandActionView();
        SearchView searchView = (SearchView) item.getActionView();

        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent replaces the stored intent, so later getIntent calls see the newest query
        // rather than the launching one.
        setIntent(intent);
        handleSearchIntent(intent);
    }
}
