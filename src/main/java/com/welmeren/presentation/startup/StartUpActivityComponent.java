/*
 * Injection contract for the start-up screen: its single method fills a StartUpViewModel.
 */
package com.welmeren.presentation.startup;

import com.welmeren.common.di.component.SSActivityComponent;

public interface StartUpActivityComponent extends SSActivityComponent {
  void inject(StartUpViewModel startUpViewModel);
}
