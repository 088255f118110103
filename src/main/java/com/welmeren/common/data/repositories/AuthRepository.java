/*
 * Drives sign-in state against the auth API and mirrors it into local storage. loginUser posts
 * credentials and saves the returned token, then chains into checkAuthStatus, which validates that
 * token and either records web auth details or wipes the saved user name and token. logoutUser and
 * the boolean queries read the same shared-preference token, so each method sees whatever state
 * the last login or check left behind. Network calls run on the io scheduler.
 */
package com.welmeren.common.data.repositories;

import android.os.Build;

import com.welmeren.common.data.AuthStatus;
import com.welmeren.common.data.datasources.APIDataSource;
import com.welmeren.common.data.datasources.AccountDataSource;
import com.welmeren.common.data.datasources.SharedPrefDataSource;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class AuthRepository {

    private APIDataSource apiDataSource;
    private SharedPrefDataSource sharedPrefDataSource;
    private AccountDataSource accountDataSource;
    private final String deviceToken;

    public AuthRepository(APIDataSource apiDataSource,
            SharedPrefDataSource sharedPrefDataSource,
            AccountDataSource accountDataSource,
            String deviceToken) {
        this.apiDataSource = apiDataSource;
        this.sharedPrefDataSource = sharedPrefDataSource;
        this.accountDataSource = accountDataSource;
        this.deviceToken = deviceToken;
    }

    /**
     * Without a saved token no request is made and status -1 is emitted at once. Otherwise,
     * authenticated and allowed gives 1000 after storing the response; any other outcome clears
     * the saved user name and token, then emits the server's auth code if not authenticated, or 6
     * if authenticated but not allowed to watch.
     */
    public Observable<AuthStatus> checkAuthStatus() {
        String token = sharedPrefDataSource.getLoginToken();

        if (token == null) {
            return Observable.just(new AuthStatus(-1));
        }

        return apiDataSource
                .authenticate(sharedPrefDataSource.getStartUpFile().getEndPointAuth(), token)
                .subscribeOn(Schedulers.io())
                .flatMap(authResponse -> {
                    AuthStatus authStatus;

                    boolean isAuthenticated = authResponse.isAuthenticated();
                    boolean isAllowedToWatch = authResponse.isAllowedToWatch();

                    if (isAuthenticated && isAllowedToWatch) {
                        accountDataSource.setWebAuth(authResponse, token);
                        authStatus = new AuthStatus(1000);
                    } else {
                        sharedPrefDataSource.setUserName(null);
                        sharedPrefDataSource.setLoginToken(null);

                        if (!isAuthenticated) {
                            authStatus = new AuthStatus(authResponse.getAuthCode());
                        } else {
                            authStatus = new AuthStatus(6);
                        }
                    }
                    return Observable.just(authStatus);
                });
    }

    public Observable<AuthStatus> loginUser(String accessToken, String refreshToken) {
        return apiDataSource
                .loginUser(
                        sharedPrefDataSource.getStartUpFile().getEndPointLogin(),
                        accessToken,
                        refreshToken,
                        deviceToken,
                        "android",
                        Build.MODEL)
                .subscribeOn(Schedulers.io())
                .flatMap(loginResponse -> {
                    // The token must be saved before checkAuthStatus runs because that method
                    // reads it back from preferences; calling it first would emit -1. The access
                    // token is what gets kept as the user name.
                    if (loginResponse.isSuccess()) {
                        sharedPrefDataSource.setUserName(accessToken);
                        sharedPrefDataSource.setLoginToken(loginResponse.getToken());
                        return checkAuthStatus();
                    } else {
                        // A failed login leaves stored state untouched and emits the server's
                        // messages instead.
                        return Observable.just(new AuthStatus(loginResponse.getMessages()));
                    }
                });
    }

    public void logoutUser() {
        // The current token is read while the request is built, before the lines below null it, so
        // the server receives the session being ended. Errors become completion so the bare
        // subscribe has nothing to report, and local state is cleared whatever the server answers.
        apiDataSource.logout(sharedPrefDataSource.getStartUpFile().getEndPointLogout(),
                sharedPrefDataSource.getLoginToken())
            .subscribeOn(Schedulers.io())
            .onErrorComplete()
            .subscribe();

        sharedPrefDataSource.setUserName(null);
        sharedPrefDataSource.setLoginToken(null);
    }

    /**
     * True only in SVOD mode when the purchase type is anything other than IAP.
     */
    public boolean hasActiveSubscription() {
        return sharedPrefDataSource.isSvod() && !accountDataSource.getPurchaseType().equals(AccountDataSource.PurchaseType.IAP);
    }

    public boolean isLoggedOut() {
        return sharedPrefDataSource.getLoginToken() == null;
    }

    public boolean isCountryAllowed() {
        return sharedPrefDataSource.isSvod() || sharedPrefDataSource.isAvod();
    }
}
