/*
 * Shows the details of one tile. It reads a TileItemUiModel from its intent, gives it to the
 * ShowViewModel and reloads the show on every resume. Four view-model streams drive the screen.
 * The show fills the info fragment and related sections, errors become a toast, a flag sets
 * whether play is clickable, and an action status sets the info fragment's buttons. Clicks in the
 * info fragment open the player, login or subscriptions screens. An OK result delivered here makes
 * the view model recompute the action status.
 */
package com.welmeren.presentation.details.show;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.view.MenuItem;
import android.widget.Toast;

import com.littledot.timeline.R;
import com.welmeren.common.SSApplication;
import com.welmeren.common.di.DaggerUtils;
import com.welmeren.common.di.SSViewModelUtils;
import com.welmeren.common.presentation.models.TileItemUiModel;
import com.welmeren.presentation.base.BaseActivity;
import com.welmeren.presentation.details.DetailsInfoFragment;
import com.welmeren.presentation.login.LoginActivity;
import com.welmeren.presentation.player.ExoPlayerActivity;
import com.welmeren.presentation.sections.SectionsFragment;
import com.welmeren.presentation.subscribe.SubscriptionsActivity;

public class ShowActivity extends BaseActivity implements
    DaggerUtils.HasComponent,
    DetailsInfoFragment.OnClickListener {

  private ShowActivityComponent component;
  private ShowViewModel viewModel;
  private SectionsFragment relatedShowsFragment;
  private DetailsInfoFragment detailsInfoFragment;

  /**
   * The tile travels as a parcelable extra under a key that onCreate must read back unchanged.
   */
  public static void start(Context context, TileItemUiModel tile) {
    Intent intent = new Intent(context, ShowActivity.class);
    intent.putExtra("TILE_EXTRA", tile);
    context.startActivity(intent);
  }

  private void observeViewModel() {
    observeShow();
    observeErrors();
    observeVisibility();
    observeStatus();
  }

  private void observeVisibility() {
    viewModel.getPlayClickable().observe(this, isVisible -> {
      detailsInfoFragment.setPlayClickable(isVisible);
    });
  }

  private void observeErrors() {
    // Every error shows the same generic message, and the error value itself is not used.
    viewModel.getErrors().observe(this, error -> Toast.makeText(this, getResources().getString(R.string
        .unknown_error), Toast.LENGTH_SHORT).show());
  }

  private void observeShow() {
    viewModel.getShow().observe(this, show -> {
      detailsInfoFragment.showShow(show);
      relatedShowsFragment.setRows(show.sections());
    });
  }

  private void observeStatus() {
    viewModel.getActionStatus().observe(this, actionStatus -> detailsInfoFragment.updateActionButtons(actionStatus));
  }

  @Override public Object getComponent() {
    return getActivityComponent();
  }

  @Override public void initViews() {
    component = DaggerShowActivityComponent.builder()
        .appComponent(SSApplication.getAppComponent(this))
        .build();
    component.inject(this);
    viewModel = SSViewModelUtils.getViewModelForActivity(ShowViewModel.class, component, this);
  }

  @Override public void onPlayClicked() {
    // Sends the show most recently emitted by the view model to the player.
    ExoPlayerActivity.start(this, viewModel.getShow().getValue());
  }

  @Override public void onLoginClicked() {
    LoginActivity.start(this);
  }

  @Override public void onSubscribeClicked() {
    SubscriptionsActivity.start(this);
  }

  public ShowActivityComponent getActivityComponent() {
    return component;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The request code is not checked, so any OK result refreshes the action status.
    if (resultCode == Activity.RESULT_OK) {
      viewModel.updateActionStatus();
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_show);
    // getParcelableExtra returns null when the extra is absent, and tile.title() would then throw.
    // The activity therefore has to be started through start.
    TileItemUiModel tile = getIntent().getParcelableExtra("TILE_EXTRA");
    setActionBarTitle(tile.title());
    // The tile is set here, before onResume calls loadShow, since onResume always follows
    // onCreate.
    viewModel.setTile(tile);
    relatedShowsFragment =
        (SectionsFragment) getSupportFragmentManager().findFragmentById(R.id.relatedShowFragment);
    detailsInfoFragment = (DetailsInfoFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_info);
    detailsInfoFragment.setTileType(tile.tileType());
    // Observers are attached only after both fragments are found, because every observer writes
    // into one of them.
    observeViewModel();
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        NavUtils.navigateUpFromSameTask(this);
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override protected void onResume() {
    super.onResume();
    // Loading here rather than in onCreate fetches the show again each time the screen returns to
    // the foreground.
    viewModel.loadShow();
  }
}
