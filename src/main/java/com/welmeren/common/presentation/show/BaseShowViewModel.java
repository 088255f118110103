/*
 * Drives a show detail screen. A caller first sets the tile, then loadShow fetches the show for
 * that tile's id and type. On success the action status is recomputed before the show is posted,
 * so observers already know which action to offer. updateActionStatus always posts both
 * playClickable and actionStatus.
 */
package com.welmeren.common.presentation.show;

import android.arch.lifecycle.MutableLiveData;

import com.welmeren.common.data.repositories.AccountRepository;
import com.welmeren.common.data.repositories.AuthRepository;
import com.welmeren.common.data.repositories.ShowRepository;
import com.welmeren.common.presentation.base.BaseViewModel;
import com.welmeren.common.presentation.models.ShowUiModel;
import com.welmeren.common.presentation.models.TileItemUiModel;

public abstract class BaseShowViewModel extends BaseViewModel {

    public enum ActionStatus {
        PLAY,
        SUBSCRIBE_OR_LOGIN_REQUIRED,
        SUBSCRIBE_REQUIRED,
        INVISIBLE
    }

    ShowRepository showRepository;

    AccountRepository accountRepository;

    AuthRepository authRepository;

    private MutableLiveData<ActionStatus> actionStatus = new MutableLiveData<>();
    private MutableLiveData<ShowUiModel> show = new MutableLiveData<>();
    private MutableLiveData<Boolean> playClickable = new MutableLiveData<>();
    /**
     * Holds the tile given to setTile; it stays null until then.
     */
    private TileItemUiModel tile;

    /**
     * A null tile yields false. A free tile yields true without asking the account repository,
     * because the || short-circuits.
     */
    private boolean isTileAvailable() {
        return tile != null && (tile.isFree() || accountRepository.canAccessContent());
    }

    public void setTile(TileItemUiModel tile) {
        this.tile = tile;
    }

    /**
     * setTile must have been called first, since tile.id() and tile.tileType() are read here.
     */
    public void loadShow() {
        addDisposable(showRepository.getShow(tile.id(), tile.tileType())
                .subscribe(showUiModel -> {
                    updateActionStatus();
                    loading.postValue(false);
                    show.postValue(showUiModel);
                },
                        throwable -> handleError(throwable)));
    }

    /**
     * Worked case: a non-free tile, an account that cannot access content and a logged-out user
     * give playClickable false and SUBSCRIBE_OR_LOGIN_REQUIRED. The same tile for a logged-in user
     * gives SUBSCRIBE_REQUIRED. This method never posts INVISIBLE.
     */
    public void updateActionStatus() {
        boolean available = isTileAvailable();
        playClickable.postValue(available);
        if (available) {
            actionStatus.postValue(ActionStatus.PLAY);
        } else if (authRepository.isLoggedOut()) {
            actionStatus.postValue(ActionStatus.SUBSCRIBE_OR_LOGIN_REQUIRED);
        } else {
            actionStatus.postValue(ActionStatus.SUBSCRIBE_REQUIRED);
        }
    }

    public MutableLiveData<ShowUiModel> getShow() {
        return show;
    }

    /**
     * True while the show may be played.
     */
    public MutableLiveData<Boolean> getPlayClickable() {
        return playClickable;
    }

    public MutableLiveData<ActionStatus> getActionStatus() {
        return actionStatus;
    }
}
