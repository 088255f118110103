/*
 * Shows the details of a series. It is started with a content id and a title in its extras, builds
 * its component, gets a SeriesViewModel and asks it to load the series. Each series the view model
 * emits goes, in order, to the info fragment, the seasons fragment and the related-shows
 * SectionsFragment. All three fragments are found by id in the activity layout. Other code reaches
 * the activity's component through getComponent.
 */
package com.welmeren.presentation.details.series;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.view.MenuItem;

import butterknife.ButterKnife;

import com.littledot.timeline.R;
import com.welmeren.common.SSApplication;
import com.welmeren.common.di.DaggerUtils;
import com.welmeren.common.di.SSViewModelUtils;
import com.welmeren.common.presentation.models.SeriesUiModel;
import com.welmeren.common.presentation.show.BaseShowViewModel;
import com.welmeren.presentation.base.BaseActivity;
import com.welmeren.presentation.details.DetailsInfoFragment;
import com.welmeren.presentation.sections.SectionsFragment;

public class SeriesActivity extends BaseActivity implements DaggerUtils.HasComponent {

  private SeriesActivityComponent component;
  private SeriesViewModel viewModel;
  private DetailsInfoFragment detailsInfoFragment;

  /**
   * These two extra keys must match the strings that onCreate reads back.
   */
  public static void start(Context context, String showId, String actionBarTitle) {
    Intent intent = new Intent(context, SeriesActivity.class);
    intent.putExtra("CONTENT_ID_KEY", showId);
    intent.putExtra("ACTION_BAR_TITLE_KEY", actionBarTitle);
    context.startActivity(intent);
  }

  private void updateInfo(SeriesUiModel series) {
    detailsInfoFragment.showSeries(series);
  }

  private void updateRelatedShows(SeriesUiModel series) {
    ((SectionsFragment) getSupportFragmentManager().findFragmentById(R.id.relatedShowFragment))
        .setRows(series.sections());
  }

  private void observeViewModel() {
    observeSeries();
  }

  /**
   * Each emitted series is passed to bindSeries, which appends season tabs to those already there.
   */
  private void updateSeasons(SeriesUiModel series) {
    ((SeasonsFragment) getSupportFragmentManager().findFragmentById(R.id.seasonsFragment)).bindSeries(series);
  }

  private void observeSeries() {
    // The observer is bound to this activity's lifecycle, so it only receives values while the
    // activity is active and is removed when it is destroyed.
    viewModel.getSeries().observe(this, show -> {
      updateInfo(show);
      updateSeasons(show);
      updateRelatedShows(show);
    });
  }

  @Override public Object getComponent() {
    return getActivityComponent();
  }

  /**
   * Builds the component from the application's AppComponent, then uses it to obtain the view
   * model. onCreate uses viewModel after super.onCreate, so this must have run by then.
   */
  @Override public void initViews() {
    component = DaggerSeriesActivityComponent.builder()
        .appComponent(SSApplication.getAppComponent(this))
        .build();
    component.inject(this);
    viewModel = SSViewModelUtils.getViewModelForActivity(SeriesViewModel.class, component, this);
  }

  public SeriesActivityComponent getActivityComponent() {
    return component;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_series);
    ButterKnife.bind(this);
    String actionBarTitle = getIntent().getStringExtra("ACTION_BAR_TITLE_KEY");
    setActionBarTitle(actionBarTitle);
    detailsInfoFragment = (DetailsInfoFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_info);
    // The series screen hides the action buttons outright. The show screen instead drives them
    // from its view model.
    detailsInfoFragment.updateActionButtons(BaseShowViewModel.ActionStatus.INVISIBLE);
    // Observers are attached before loadSeries, so the loaded value reaches the info, seasons and
    // related-shows fragments.
    observeViewModel();
    String contentId = getIntent().getStringExtra("CONTENT_ID_KEY");
    viewModel.loadSeries(contentId);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        // Up returns to the parent activity declared for this one, rather than simply finishing.
        NavUtils.navigateUpFromSameTask(this);
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }
}
