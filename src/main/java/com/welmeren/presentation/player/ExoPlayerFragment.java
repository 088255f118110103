/*
 * The show is read from the arguments on each call, not cached, and its tile type decides whether
 * it counts as audio. Video hides the action bar and audio keeps it. Playback is handed over to
 * RadioService: starting here stops the service, and stopping an audio show while the activity
 * stays alive restarts the service at the current position.
 */
package com.welmeren.presentation.player;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

import com.welmeren.common.data.mappers.enums.TileType;
import com.welmeren.common.di.DaggerUtils;
import com.welmeren.common.di.SSViewModelUtils;
import com.welmeren.common.presentation.models.ShowUiModel;
import com.welmeren.common.presentation.player.BaseExoPlayerFragment;
import com.welmeren.common.presentation.player.BaseExoPlayerFragmentViewModel;
import com.welmeren.services.RadioService;

/**
 * Plays the show given in the "VOD" argument: video full screen, audio with its artwork and the
 * action bar.
 */
public class ExoPlayerFragment extends BaseExoPlayerFragment {

  /**
   * This is the only place the "VOD" argument that getShow reads is set; a fragment made with the
   * bare constructor has no arguments.
   */
  public static ExoPlayerFragment newInstance(ShowUiModel show) {
    Bundle arguments = new Bundle();
    arguments.putParcelable("VOD", show);
    ExoPlayerFragment fragment = new ExoPlayerFragment();
    fragment.setArguments(arguments);
    return fragment;
  }

  private ShowUiModel getShow() {
    return getArguments().getParcelable("VOD");
  }

  @Override
  protected boolean isAudioOnly() {
    return getShow().tileType() == TileType.AUDIO;
  }

  @Override
  protected void toggleControls() {
    ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
    if (actionBar != null) {
      if (isAudioOnly()) {
        actionBar.show();
      } else {
        actionBar.hide();
      }
    }
  }

  /**
   * The screen takes playback back from the radio service.
   */
  @Override
  protected void startPlayback() {
    RadioService.stop(getContext());
    super.startPlayback();
  }

  /**
   * Audio plays on in the radio service while the screen is away.
   */
  @Override
  protected void stopPlayback() {
    // There is no handover while the activity is finishing, nor while the view holds no player,
    // since then there is no position to pass on.
    if (isAudioOnly() && !getActivity().isFinishing() && playerView.getPlayer() != null) {
      RadioService.start(getContext(), getShow(), playerView.getPlayer().getCurrentPosition());
    }
    // The service is started before the base class stops its player, so the position read above is
    // still the live one.
    super.stopPlayback();
  }

  @Override
  protected BaseExoPlayerFragmentViewModel createViewModel() {
    // The component is taken from the hosting activity, so this fragment must live in an activity
    // that provides ExoPlayerActivityComponent.
    return SSViewModelUtils.getViewModelForFragment(ExoPlayerFragmentViewModel.class,
        DaggerUtils.getComponent(getActivity(), ExoPlayerActivityComponent.class), this);
  }
}
