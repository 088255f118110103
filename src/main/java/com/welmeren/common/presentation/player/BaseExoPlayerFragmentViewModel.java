/*
 * Drives playback for the fragment: it chooses between ads first and the stream, resolves the
 * stream URL, starts the player through ExoPlayerManager and attaches Youbora analytics. Results
 * go out through three LiveData fields that the fragment observes. setShow must run before
 * playOrRequestAds. A start with ads first fetches a SpotX ad group, whose finish callback loads
 * the stream. Once the URL resolves, onStreamReady wires analytics and a state listener on the
 * main thread, then publishes the player, whose state changes become ViewAction values.
 */
package com.welmeren.common.presentation.player;

import android.arch.lifecycle.MutableLiveData;
import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.npaw.youbora.lib6.exoplayer2.Exoplayer2Adapter;
import com.npaw.youbora.lib6.plugin.Plugin;
import com.welmeren.common.data.mappers.enums.TileType;
import com.welmeren.common.data.repositories.AdsRepository;
import com.welmeren.common.data.repositories.StartUpRepository;
import com.welmeren.common.data.repositories.StreamRepository;
import com.welmeren.common.data.repositories.YouboraRepository;
import com.welmeren.common.presentation.base.BaseViewModel;
import com.welmeren.common.presentation.models.ShowUiModel;
import com.welmeren.common.utils.spotx.SSSpotXObserver;
import com.welmeren.ssplayer.managers.exoplayer.ExoPlayerManager;
import com.brarevio.v3.SpotXAdGroup;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * View Model for {@link BaseExoPlayerFragment}
 */
public abstract class BaseExoPlayerFragmentViewModel extends BaseViewModel {

    /**
     * These five collaborators are package-visible so that
     * BaseExoPlayerFragmentViewModel_MembersInjector can assign them. Nothing in this class sets
     * them.
     */
    YouboraRepository youboraRepository;

    StreamRepository streamRepository;

    StartUpRepository startUpRepository;

    AdsRepository adsRepository;

    ExoPlayerManager exoPlayerManager;

    private SimpleExoPlayer exoPlayer;
    private ShowUiModel show;
    /**
     * Last playback position in milliseconds, stored by the fragment's onPause; it stays 0 until
     * then.
     */
    private long position;

    private Exoplayer2Adapter youboraAdapter;

    /**
     * Receives the player from onStreamReady, and the fragment attaches it on each emission.
     */
    private MutableLiveData<Player> playerLiveData = new MutableLiveData<>();
    private MutableLiveData<SpotXAdGroup> adGroupLiveData = new MutableLiveData<>();
    private MutableLiveData<ViewAction> actionLiveData = new MutableLiveData<>();

    /**
     * When true, ads are requested before the stream. Set from whether the country is ad-supported
     * (isAvod reads the AVOD list), and cleared once the ad observer calls back, so later
     * starts go straight to the stream.
     */
    private boolean adsFirst;

    public enum ViewAction {
        PROGRESS_BAR_VISIBLE,
        PROGRESS_BAR_GONE,
        SET_CONTROLS_VISIBILITY,
        SUBTITLES_BTN_VISIBLE,
        FINISH
    }

    /**
     * Wraps the player in a Youbora adapter, attaches it to a Plugin configured from the show, and
     * reports the start. The adapter is kept so that releasePlayer can report the stop.
     */
    private void setupPlayer(ExoPlayer player, ShowUiModel show) {
        youboraAdapter = new Exoplayer2Adapter(player);
        new Plugin(youboraRepository.configureOptions(show))
                .setAdapter(youboraAdapter);
        youboraAdapter.fireStart();
    }

    private void loadStream() {
        // LIVE tiles use the live endpoint from the cached start-up file, and every other tile
        // type uses the VOD endpoint. The endpoint and the show id together resolve the URL.
        String endPoint = show.tileType() == TileType.LIVE
                ? startUpRepository.getCachedStartUpFile().getEndPointLiveStream()
                : startUpRepository.getCachedStartUpFile().getEndPointVODStream();

        // After the map step, results move to the main thread, so onStreamReady can call setValue
        // and touch the player. Errors, including the null-URL case, go to handleError.
        addDisposable(streamRepository.getStreamUrl(endPoint, show.id())
                .map(url -> {
                    // A null URL becomes an exception, so it reaches the error handler instead of
                    // being parsed.
                    if (url == null) {
                        throw new RuntimeException("streamUrl cannot be null");
                    }
                    // The started player is kept in the field because onStreamReady reads it from
                    // there, not from the emitted value.
                    exoPlayer = exoPlayerManager.play("", Uri.parse(url), false);
                    return exoPlayer;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(player -> onStreamReady(), error -> handleError(error)));
    }

    private void requestAds() {
        // A failure while fetching or registering the ad group is printed and the stream is loaded
        // without ads, as after an empty group.
        try {
            // The observer is registered before the group is published, so it is already in place
            // when the fragment's controller starts the group.
            SpotXAdGroup adGroup = adsRepository.fetchAdGroup();
            adGroup.registerObserver(createSpotXObserver());
            adGroupLiveData.setValue(adGroup);
        } catch (Exception e) {
            e.printStackTrace();
            loadStream();
        }
    }

    /**
     * exoPlayer is the instance stored in loadStream's map step.
     */
    private void onStreamReady() {
        setupPlayer(exoPlayer, show);
        exoPlayer.addListener(createPlayerListener());

        // Posted, not set, so the controls toggle is delivered after the current main-thread work,
        // while the player value below is delivered synchronously.
        actionLiveData.postValue(ViewAction.SET_CONTROLS_VISIBILITY);
        playerLiveData.setValue(exoPlayer);
    }

    private SSPlayerEventListener createPlayerListener() {
        return new SSPlayerEventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                super.onPlayerStateChanged(playWhenReady, playbackState);
                // Only READY and ENDED are handled; buffering and idle states leave the view
                // unchanged.
                switch (playbackState) {
                    case Player.STATE_READY:
                        actionLiveData.setValue(ViewAction.PROGRESS_BAR_GONE);
                        // The subtitle button is shown only once a text renderer index is known.
                        if (isPlayerReady()) {
                            actionLiveData.setValue(ViewAction.SUBTITLES_BTN_VISIBLE);
                        }
                        break;
                    case Player.STATE_ENDED:
                        actionLiveData.setValue(ViewAction.FINISH);
                        break;
                }
            }
        };
    }

    private SSSpotXObserver createSpotXObserver() {
        return new SSSpotXObserver() {
            @Override
            public void onGroupStarted() {
                super.onGroupStarted();
                // Hides the progress bar as soon as the ad group begins.
                actionLiveData.setValue(ViewAction.PROGRESS_BAR_GONE);
            }

            @Override
            public void onGroupFinished() {
                super.onGroupFinished();
                // Clearing adsFirst makes a later playOrRequestAds skip ads and load the stream
                // directly.
                adsFirst = false;
                loadStream();
            }
        };
    }

    private boolean isPlayerReady() {
        // C.INDEX_UNSET means the manager has no text renderer index yet.
        return exoPlayerManager.getTextRendererIndex() != C.INDEX_UNSET;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    void setShow(ShowUiModel show) {
        this.show = show;
        // Ads go first only in an ad-supported (AVOD) country.
        this.adsFirst = startUpRepository.isAvod();
        // Each new show also asks the fragment to toggle its controls.
        actionLiveData.postValue(ViewAction.SET_CONTROLS_VISIBILITY);
    }

    void playOrRequestAds() {
        // Example: in an AVOD country the first start requests ads. After onGroupFinished clears
        // adsFirst, a restart following stopPlayback goes straight to loadStream.
        if (adsFirst) {
            requestAds();
        } else {
            loadStream();
        }
    }

    void releasePlayer() {
        // The manager is released on every call. The Youbora stop is sent only if setupPlayer has
        // run, that is, once a stream became ready.
        exoPlayerManager.release();
        if (youboraAdapter != null) {
            youboraAdapter.fireStop();
        }
    }

    /**
     * These getters are package-private, and the fragment in the same package subscribes to them.
     */
    MutableLiveData<Player> getPlayerLiveData() {
        return this.playerLiveData;
    }

    MutableLiveData<ViewAction> getActionLiveData() {
        return actionLiveData;
    }

    MutableLiveData<SpotXAdGroup> getAdGroupLiveData() {
        return adGroupLiveData;
    }

    public long getPosition() {
        return position;
    }

    public boolean isAdsFirst() {
        return adsFirst;
    }

}
