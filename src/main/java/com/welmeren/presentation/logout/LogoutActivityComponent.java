/*
 * A logout screen built with this component can inject LogoutViewModel as well as every shared
 * mobile target.
 */
package com.welmeren.presentation.logout;

import com.welmeren.presentation.base.SSMobileActivityComponent;

/**
 * Adds the logout screen's view model to the shared mobile activity component.
 */
public interface LogoutActivityComponent extends SSMobileActivityComponent {
  void inject(LogoutViewModel viewModel);
}
