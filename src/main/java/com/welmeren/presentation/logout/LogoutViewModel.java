/*
 * Holds the logout screen's two repositories, which LogoutActivityComponent fills, and passes the
 * username lookup and the logout call straight through to them.
 */
package com.welmeren.presentation.logout;

import com.welmeren.common.data.repositories.AccountRepository;
import com.welmeren.common.data.repositories.AuthRepository;
import com.welmeren.common.di.component.SSActivityComponent;
import com.welmeren.common.presentation.base.BaseViewModel;

public class LogoutViewModel extends BaseViewModel{
    AuthRepository authRepository;
    AccountRepository accountRepository;

    /**
     * The cast means only a LogoutActivityComponent can inject this view model; any other
     * component throws ClassCastException.
     */
    @Override
    public void inject(SSActivityComponent component) {
        ((LogoutActivityComponent)component).inject(this);
    }

    public String getUserName() {
        return accountRepository.getUserName();
    }

    public void logout() {
        authRepository.logoutUser();
    }
}
