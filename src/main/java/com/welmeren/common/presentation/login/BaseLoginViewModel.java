/*
 * Login view model: login subscribes to authRepository.loginUser, posts each emitted AuthStatus to
 * authStatus and sends failures to handleError. authRepository must be assigned, as the members
 * injector does, before login runs.
 */
package com.welmeren.common.presentation.login;

import android.arch.lifecycle.MutableLiveData;

import com.welmeren.common.data.AuthStatus;
import com.welmeren.common.data.repositories.AuthRepository;
import com.welmeren.common.presentation.base.BaseViewModel;

public abstract class BaseLoginViewModel extends BaseViewModel {

    protected AuthRepository authRepository;

    private MutableLiveData<AuthStatus> authStatus = new MutableLiveData<>();

    public void login(String uName, String pass) {
        addDisposable(authRepository.loginUser(uName, pass)
                .subscribe(status -> authStatus.postValue(status), throwable -> handleError(throwable)));
    }

    public MutableLiveData<AuthStatus> getAuthStatus() {
        return authStatus;
    }
}
