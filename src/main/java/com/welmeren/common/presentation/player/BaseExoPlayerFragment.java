/*
 * Fragment that shows one ShowUiModel in an ExoPlayer PlayerView and hands playback work to a
 * BaseExoPlayerFragmentViewModel made by the subclass. onCreate reads the show from the arguments,
 * and onViewCreated binds the views and loads artwork. onActivityCreated then creates the view
 * model, gives it the show and subscribes to its player, ad-group and action streams.
 * PlayerFragment decides when startPlayback and stopPlayback run, and the view model answers by
 * publishing ads or a ready player. Subclasses supply audio-only mode, control toggling and the
 * view model.
 */
package com.welmeren.common.presentation.player;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.TrackSelectionView;
import com.welmeren.common.R;
import com.welmeren.common.data.mappers.enums.TileType;
import com.welmeren.common.presentation.models.ShowUiModel;
import com.welmeren.common.utils.Utils;
import com.welmeren.common.utils.glide.GlideApp;
import com.brarevio.v3.view.InlinePresentationController;

/**
 * Base fragment hosting an ExoPlayer view.
 */

public abstract class BaseExoPlayerFragment extends PlayerFragment {

    /**
     * Read from the "VOD" argument in onCreate, before onViewCreated and onActivityCreated use it.
     */
    protected ShowUiModel show;

    protected PlayerView playerView;
    private FrameLayout overlayFrame;
    private ProgressBar progressBar;
    private ImageButton captionsButton;

    private BaseExoPlayerFragmentViewModel viewModel;

    protected abstract boolean isAudioOnly();

    protected abstract void toggleControls();

    protected abstract BaseExoPlayerFragmentViewModel createViewModel();

    /**
     * Only AUDIO tiles get artwork. The image is loaded as a Bitmap through Glide and set as the
     * PlayerView's default artwork once ready. Other tile types load nothing.
     */
    private void loadArtwork(ShowUiModel show) {
        if (show.tileType() == TileType.AUDIO) {
            GlideApp.with(this)
                    .asBitmap()
                    .load(show.imageUrl())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            playerView.setDefaultArtwork(resource);
                        }
                    });
        }
    }

    private void observePlayer() {
        // Each published player is attached to the view and moved to the position kept by the view
        // model: 0 on the first start, or the last onPause position after a restart. It starts
        // playing at once unless isAudioOnly is true, in which case it is left paused.
        viewModel.getPlayerLiveData().observe(this, player -> {
            playerView.setPlayer(player);
            playerView.getPlayer().seekTo(viewModel.getPosition());
            playerView.getPlayer().setPlayWhenReady(!isAudioOnly());
        });
    }

    private void observeAdGroup() {
        viewModel.getAdGroupLiveData().observe(this, adGroup -> {
            // Each emitted ad group gets its own InlinePresentationController, which draws into
            // the PlayerView's overlay frame; start() begins the presentation.
            InlinePresentationController presentationController = new InlinePresentationController(adGroup, overlayFrame);
            presentationController.start();
        });
    }

    private void observeActions() {
        viewModel.getActionLiveData().observe(this, action -> {
            // One action arrives per emission. FINISH closes the hosting activity, for example
            // after the player reports STATE_ENDED.
            switch (action) {
                case PROGRESS_BAR_VISIBLE:
                    progressBar.setVisibility(View.VISIBLE);
                    break;
                case PROGRESS_BAR_GONE:
                    progressBar.setVisibility(View.GONE);
                    break;
                case SET_CONTROLS_VISIBILITY:
                    toggleControls();
                    break;
                case SUBTITLES_BTN_VISIBLE:
                    captionsButton.setVisibility(View.VISIBLE);
                    break;
                case FINISH:
                    getActivity().finish();
                    break;
            }
        });
    }

    private void showTrackSelection() {
        // Builds a track dialog with a null title for the text renderer index, from the manager's
        // track selector. Nothing is shown when no pair is returned.
        Pair<AlertDialog, TrackSelectionView> dialogPair =
                TrackSelectionView.getDialog(getActivity(),
                        null,
                        viewModel.exoPlayerManager.getTrackSelector(),
                        viewModel.exoPlayerManager.getTextRendererIndex());
        if (dialogPair != null) {
            // Adds a disable option to the dialog, so the user can turn the text track off.
            dialogPair.second.setShowDisableOption(true);
            dialogPair.first.show();
        }
    }

    @Override
    protected void startPlayback() {
        // Playback starts only while the screen is on. A start callback that arrives with the
        // screen off does nothing until the next start callback.
        if (Utils.isScreenOn(getActivity())) {
            viewModel.playOrRequestAds();
        }
    }

    @Override
    protected void stopPlayback() {
        viewModel.releasePlayer();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setShow must run before the first startPlayback, since playOrRequestAds reads both the
        // show and the adsFirst flag that setShow sets.
        viewModel = createViewModel();
        viewModel.setShow(show);

        // Observers use the fragment as lifecycle owner, so they receive values only while it is
        // at least started and are removed when it is destroyed.
        observeActions();
        observePlayer();
        observeAdGroup();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null and must hold the Parcelable ShowUiModel under "VOD".
        this.show = getArguments().getParcelable("VOD");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_exo_player, container, false);
    }

    @Override
    public void onPause() {
        // The position is saved before super.onPause. On SDK 23 and below, PlayerFragment.onPause
        // calls stopPlayback, which releases the player.
        if (playerView != null && playerView.getPlayer() != null)
            viewModel.setPosition(playerView.getPlayer().getCurrentPosition());
        super.onPause();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        progressBar = view.findViewById(R.id.progressBar);
        playerView = view.findViewById(R.id.exoPlayerView);
        captionsButton = view.findViewById(R.id.captions_btn);

        // The ad groups published by the view model are presented in this frame.
        overlayFrame = playerView.getOverlayFrameLayout();

        captionsButton.setOnClickListener(v -> showTrackSelection());

        // Runs after playerView is bound, because the Glide callback writes its artwork.
        loadArtwork(show);
    }

}
