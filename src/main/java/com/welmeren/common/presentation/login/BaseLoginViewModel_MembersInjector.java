/*
 * Assigns the protected authRepository field of a BaseLoginViewModel, which its login method needs
 * already set.
 */
package com.welmeren.common.presentation.login;

import com.welmeren.common.data.repositories.AuthRepository;

public final class BaseLoginViewModel_MembersInjector {
    public static void injectAuthRepository(BaseLoginViewModel instance, AuthRepository authRepository) {
        instance.authRepository = authRepository;
    }
}
