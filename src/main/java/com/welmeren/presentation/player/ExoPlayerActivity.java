/*
 * The activity is started with an intent that carries a ShowUiModel under the "VOD" key. During
 * setup it builds its own player component from the app component, sets the show's title and adds
 * the player fragment once. Fragments reach the component through getComponent.
 */
package com.welmeren.presentation.player;

import android.content.Context;
import android.content.Intent;

import com.littledot.timeline.R;
import com.welmeren.common.SSApplication;
import com.welmeren.common.di.DaggerUtils;
import com.welmeren.common.presentation.models.ShowUiModel;
import com.welmeren.presentation.base.BaseActivity;

/**
 * The player screen: hosts the player fragment for the show in the "VOD" extra.
 */
public class ExoPlayerActivity extends BaseActivity implements DaggerUtils.HasComponent {

  private ExoPlayerActivityComponent component;

  public static void start(Context context, ShowUiModel show) {
    context.startActivity(createIntent(context, show));
  }

  public static Intent createIntent(Context context, ShowUiModel show) {
    Intent intent = new Intent(context, ExoPlayerActivity.class);
    intent.putExtra("VOD", show);
    return intent;
  }

  @Override
  public void initViews() {
    // Built before the fragment is added, because the fragment's view model looks the component up
    // on this activity.
    component = DaggerExoPlayerActivityComponent.builder()
        .appComponent(SSApplication.getAppComponent(this))
        .build();
    // The intent must carry the "VOD" extra, which createIntent always sets; the title call below
    // reads it.
    ShowUiModel show = getIntent().getParcelableExtra("VOD");
    setContentView(R.layout.activity_player);
    setActionBarTitle(show.title());
    // After recreation the fragment manager restores the existing fragment, so a new one is added
    // only while the container is empty.
    if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
      getSupportFragmentManager().beginTransaction()
          .add(R.id.fragment_container, ExoPlayerFragment.newInstance(show))
          .commit();
    }
  }

  @Override
  public Object getComponent() {
    return component;
  }
}
