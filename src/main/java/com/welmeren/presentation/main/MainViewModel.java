/*
 * Holds the main screen's state: the selected tab id, which starts at the first bottom tab, and
 * the auth status as LiveData. updateAuthStatus works out that status from AuthRepository.
 * getStartUpFile returns the cached start-up file, which supplies the endpoint base for each tab.
 */
package com.welmeren.presentation.main;

import android.arch.lifecycle.MutableLiveData;

import com.littledot.timeline.R;
import com.welmeren.common.data.models.api.models.StartUpFile;
import com.welmeren.common.data.repositories.AuthRepository;
import com.welmeren.common.data.repositories.StartUpRepository;
import com.welmeren.common.di.component.SSActivityComponent;
import com.welmeren.common.presentation.base.BaseViewModel;

public class MainViewModel extends BaseViewModel {
    AuthRepository authRepository;
    StartUpRepository startUpRepository;

    public enum AuthStatus {
        NO_LOGIN_REQUIRED,
        LOGGED_IN,
        LOGGED_OUT,
    }

    public void setSelectedNavItemId(int selectedNavItemId) {
        this.selectedNavItemId = selectedNavItemId;
    }

    int selectedNavItemId = R.id.action_btm_nav_1;
    /**
     * Holds no value until updateAuthStatus first posts one.
     */
    MutableLiveData<AuthStatus> authStatus = new MutableLiveData<>();

    /**
     * The cast means only a MainActivityComponent can inject this view model; any other component
     * throws ClassCastException.
     */
    @Override
    public void inject(SSActivityComponent component) {
        ((MainActivityComponent)component).inject(this);
    }

    /**
     * Without an active subscription, login does not matter and NO_LOGIN_REQUIRED is posted, which
     * hides the auth item. With a subscription, isLoggedOut chooses between LOGGED_OUT and
     * LOGGED_IN. postValue lets this run off the main thread; observers get the value later on it.
     */
    protected void updateAuthStatus() {
        if (authRepository.hasActiveSubscription()) {
            authStatus.postValue(authRepository.isLoggedOut() ? AuthStatus.LOGGED_OUT : AuthStatus.LOGGED_IN);
        } else {
            authStatus.postValue(AuthStatus.NO_LOGIN_REQUIRED);
        }
    }

    public int getSelectedNavItemId() {
        return selectedNavItemId;
    }

    public MutableLiveData<AuthStatus> getAuthStatus() {
        return authStatus;
    }

    public StartUpFile getStartUpFile() {
        return startUpRepository.getCachedStartUpFile();
    }
}
