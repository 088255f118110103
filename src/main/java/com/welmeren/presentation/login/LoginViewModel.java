/*
 * Extends the base login view model with the screen's URIs and saved email, each read straight
 * from a repository that the login component injects.
 */
package com.welmeren.presentation.login;

import android.net.Uri;

import com.welmeren.common.data.repositories.AccountRepository;
import com.welmeren.common.data.repositories.StartUpRepository;
import com.welmeren.common.di.component.SSActivityComponent;
import com.welmeren.common.presentation.login.BaseLoginViewModel;

public class LoginViewModel extends BaseLoginViewModel {

    /**
     * Package-private so the generated member injector can assign them; both are null until inject
     * has run.
     */
    AccountRepository accountRepository;
    StartUpRepository startUpRepository;

    /**
     * Throws ClassCastException if given any component that is not a LoginActivityComponent.
     */
    @Override
    public void inject(SSActivityComponent component) {
        ((LoginActivityComponent) component).inject(this);
    }

    Uri getForgotPasswordUri() {
        return startUpRepository.getForgotPasswordUri();
    }

    Uri getRegisterUri() {
        return startUpRepository.getSignUpUri();
    }

    String getSavedEmail() {
        return accountRepository.getUserName();
    }
}
