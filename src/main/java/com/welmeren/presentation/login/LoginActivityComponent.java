/*
 * Activity component contract that LoginViewModel casts to in order to have its repositories
 * injected.
 */
package com.welmeren.presentation.login;

import com.welmeren.presentation.base.SSMobileActivityComponent;

public interface LoginActivityComponent extends SSMobileActivityComponent {

  void inject(LoginViewModel loginViewModel);
}
