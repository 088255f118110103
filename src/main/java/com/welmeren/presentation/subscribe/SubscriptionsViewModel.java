/*
 * Subscriptions view model whose inject hook casts the given component to
 * SubscriptionsActivityComponent, so any other component type throws ClassCastException.
 */
package com.welmeren.presentation.subscribe;

import com.welmeren.common.di.component.SSActivityComponent;
import com.welmeren.common.presentation.subscribe.BaseSubscriptionsViewModel;

public class SubscriptionsViewModel extends BaseSubscriptionsViewModel {
    @Override
    public void inject(SSActivityComponent ssActivityComponent) {
        ((SubscriptionsActivityComponent)ssActivityComponent).inject(this);
    }
}
