/*
 * A subscriptions screen built with this component can inject SubscriptionsViewModel besides the
 * shared mobile targets.
 */
package com.welmeren.presentation.subscribe;

import com.welmeren.presentation.base.SSMobileActivityComponent;

/**
 * Adds the subscriptions screen's view model to the shared mobile activity component.
 */
public interface SubscriptionsActivityComponent extends SSMobileActivityComponent {
  void inject(SubscriptionsViewModel viewModel);
}
