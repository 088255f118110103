/*
 * Gives settings screens synchronous read access to startup, login and account data. Each getter
 * returns the current value from one of three injected repositories, with no LiveData and no
 * background work.
 */
package com.welmeren.common.presentation.settings;

import com.welmeren.common.data.models.api.models.StartUpFile;
import com.welmeren.common.data.repositories.AccountRepository;
import com.welmeren.common.data.repositories.AuthRepository;
import com.welmeren.common.data.repositories.StartUpRepository;
import com.welmeren.common.presentation.base.BaseViewModel;

public abstract class BaseSettingsViewModel extends BaseViewModel {
    StartUpRepository startUpRepository;

    AuthRepository authRepository;

    AccountRepository accountRepository;

    public StartUpFile getStartUpFile() {
        return startUpRepository.getCachedStartUpFile();
    }

    public boolean isLoggedOut() {
        return authRepository.isLoggedOut();
    }

    /**
     * Reports authRepository.hasActiveSubscription(), so the result follows the subscription check
     * rather than a separate session test.
     */
    public boolean hasValidSession() {
        return authRepository.hasActiveSubscription();
    }

    public String getUserName() {
        return accountRepository.getUserName();
    }

    public String getCountryCode() {
        return startUpRepository.getSavedCountryCode();
    }
}
